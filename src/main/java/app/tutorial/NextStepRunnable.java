package app.tutorial;


import anim.tween.ActionFactory;

import ads.dispatch.DispatchTask;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

public final class NextStepRunnable implements Runnable {
    public final DialTutorialStep step;

    public NextStepRunnable(DialTutorialStep dialTutorialStep) {
        this.step = dialTutorialStep;
    }

    @Override
    public final void run() {
        // showStep moved the cursor to letter letterIndex + 1, so at size - 2 it has just reached
        // the last letter (index size - 1). fadeIn is reused to fade out over 0.5 s before the
        // next task runs.
        if (this.step.letterIndex == this.step.letterTargets.size - 2) {
            if (this.step.fade == null) {
                this.step.fade = new AlphaAction();
            } else {
                this.step.fade.reset();
            }

            this.step.fade.end = 0.0f;
            this.step.fade.duration = 0.5f;
            // thenRun already exists here, because showStep created it.
            this.step.thenRun.reset();
            this.step.thenRun.runnable = new DispatchTask(28, this.step);
            this.step.cursor.addAction(ActionFactory.newSequenceAction(this.step.fade, this.step.thenRun));
            return;
        }
        // Not at the end yet, so the cursor moves on one letter.
        this.step.letterIndex = this.step.letterIndex + 1;
        DialTutorialStep.showStep(this.step);
    }
}
