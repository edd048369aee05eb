/*
 * Fades the bonus words and the combo group out over 0.3 each. Once the bonus-words fade ends, it
 * calls endLevel on the popup to hand them back to the top bar. levelHost, its top bar and
 * comboGroup are not null-checked here, so they must be set.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import anim.tween.ActionFactory;

public final class ComboFadeOutRunnable implements Runnable {
    public final LevelClearPopup gameScreen;

    public ComboFadeOutRunnable(LevelClearPopup gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void run() {
        LevelClearPopup screen = this.gameScreen;
        AlphaAction alpha = ActionFactory.newFadeOutAction(0.3f);
        RunnableAction delay = new RunnableAction();
        delay.runnable = new Runnable() {
            @Override
            public final void run() {
                gameScreen.endLevel();
            }
        };
        // The sequence holds endLevel back until the alpha action ends, so the words move only
        // once they are invisible.
        SequenceAction action = new SequenceAction(alpha, delay);
        screen.levelHost.topBar.bonusWords.addAction(action);
        
        screen.comboGroup.addAction(ActionFactory.newFadeOutAction(0.3f));
    }
}
