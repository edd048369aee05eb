package ads.dispatch;

import game.level.Word;

/**
 * Picks the last unsolved word once per level and starts its intro loop.
 */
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
        Y0.a_2<Word> remaining = self.progress.grid.getWords(false);
        // Acts only when exactly one unsolved word remains.
        if (remaining.k == 1) {
            // Cleared so animateWordIntro does not return immediately.
            self.levelFinished = false;
            self.currentWord = remaining.get(0);
            self.wordChosen = true;
            LevelController.animateWordIntro(self);
        }
    }

}
