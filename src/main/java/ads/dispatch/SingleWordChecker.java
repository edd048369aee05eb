/*
 * When no word has been chosen yet and getWords(false) returns exactly one word, makes it the
 * current word, clears levelFinished and starts the looping animateWordIntro; wordChosen prevents
 * repeats.
 */
package ads.dispatch;

import game.level.Word;
import com.badlogic.gdx.utils.Array;

public final class SingleWordChecker implements Runnable {

    public final LevelController controller;

    public SingleWordChecker(LevelController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        LevelController self = controller;
        if (self.wordChosen) {
            return;
        }
        Array<Word> remaining = self.progress.grid.getWords(false);
        if (remaining.size == 1) {
            self.levelFinished = false;
            self.currentWord = remaining.get(0);
            self.wordChosen = true;
            LevelController.animateWordIntro(self);
        }
    }

}
