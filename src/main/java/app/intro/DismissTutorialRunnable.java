package app.intro;

import app.style.Timings;
import anim.tween.ActionFactory;
import ui.action.SequenceStep;

public final class DismissTutorialRunnable implements Runnable {
    private final MoonWordConnectGameScreen game;
    public DismissTutorialRunnable(MoonWordConnectGameScreen game) { this.game = game; }
    @Override
    public final void run() {
        Game screen = game;
        // Dismisses and clears the active tutorial first, so that a second run skips it.
        if (screen.activeTutorial != null) {
            screen.activeTutorial.dismiss();
            screen.activeTutorial = null;
        }
        if (screen.timer != null) {
            // The timer label then blinks forever: it waits hintDelay, fades in over 0.5 s, then
            // fades out over 0.5 s.
            screen.timer.labelTarget.addAction(ActionFactory.forever(
                new SequenceStep(
                    ActionFactory.delay(Timings.hintDelay),
                    ActionFactory.alpha(1.0f, 0.5f),
                    ActionFactory.alpha(0.0f, 0.5f)
                )
            ));
        }
    }
}
