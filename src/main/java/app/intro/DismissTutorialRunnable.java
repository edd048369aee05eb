/*
 * Closes the open tutorial, if any, and then makes the rewarded ad button's label blink forever by
 * waiting Timings.hintDelay and running alpha actions toward 1 and then 0.
 */
package app.intro;

import app.style.Timings;
import anim.tween.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public final class DismissTutorialRunnable implements Runnable {
    private final MoonWordConnectGameScreen game;
    public DismissTutorialRunnable(MoonWordConnectGameScreen game) { this.game = game; }
    @Override
    public final void run() {
        BaseGameScreen screen = game;
        if (screen.tutorial != null) {
            screen.tutorial.remove();
            // Nulling the field matters because setup code tests tutorial == null to decide
            // whether the idle timer and HUD start.
            screen.tutorial = null;
        }
        if (screen.rewardedAdButton != null) {
            screen.rewardedAdButton.labelTarget.addAction(ActionFactory.newRepeatForeverAction(
                new SequenceAction(
                    ActionFactory.newWaitAction(Timings.hintDelay),
                    ActionFactory.newAlphaAction(1.0f, 0.5f),
                    ActionFactory.newAlphaAction(0.0f, 0.5f)
                )
            ));
        }
    }
}
