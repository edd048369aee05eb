package app.game;

import actions.AlphaAction;
import actions.DelayAction;
import actions.ParallelAction;

import anim.tween.ActionFactory;

/**
 * Fades the bonus words and the result screen out over 0.3 s, then calls endLevel through the
 * delay callback.
 */
public final class ShowEffectRunnable implements Runnable {
    public final GameScreen gameScreen;

    public ShowEffectRunnable(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void run() {
        GameScreen screen = this.gameScreen;
        AlphaAction alpha = ActionFactory.newFadeOutAction(0.3f);
        DelayAction delay = new DelayAction();
        delay.callback = new Runnable() {
            @Override
            public final void run() {
                // endLevel hands the bonus words back only if the screen still owns them.
                gameScreen.endLevel();
            }
        };
        ParallelAction action = new ParallelAction(alpha, delay);
        screen.levelHost.gameStage.bonusWords.addAction(action);
        
        screen.resultScreen.addAction(ActionFactory.newFadeOutAction(0.3f));
    }
}
