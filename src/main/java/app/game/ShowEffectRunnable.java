package app.game;

import V0.a_2;
import V0.n_2;
import V0.p_2;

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
        a_2 alpha = ActionFactory.newFadeOutAction(0.3f);
        n_2 delay = new n_2();
        delay.m = new Runnable() {
            @Override
            public final void run() {
                // endLevel hands the bonus words back only if the screen still owns them.
                gameScreen.endLevel();
            }
        };
        p_2 action = new p_2(alpha, delay);
        screen.levelHost.topBar.bonusWords.addAction(action);
        
        screen.resultScreen.addAction(ActionFactory.newFadeOutAction(0.3f));
    }
}
