package app.tutorial;


import anim.tween.ActionFactory;

import ads.dispatch.DispatchTask;

public final class NextStepRunnable implements Runnable {
    public final DialTutorialStep step;

    public NextStepRunnable(DialTutorialStep dialTutorialStep) {
        this.step = dialTutorialStep;
    }

    @Override
    public final void run() {
        // showStep moved the cursor to letter stepPosition + 1, so at size - 2 it has just reached
        // the last letter (index size - 1). fadeIn is reused to fade out over 0.5 s before the
        // next task runs.
        if (this.step.letterIndex == this.step.letterTargets.k - 2) {
            if (this.step.fade == null) {
                this.step.fade = new V0.a_2();
            } else {
                this.step.fade.y();
            }

            this.step.fade.s = 0.0f;
            this.step.fade.m = 0.5f;
            // highlightShape already exists here, because showStep created it.
            this.step.thenRun.y();
            this.step.thenRun.m = new DispatchTask(28, this.step);
            this.step.cursor.A(ActionFactory.newSequenceAction(this.step.fade, this.step.thenRun));
            return;
        }
        // Not at the end yet, so the cursor moves on one letter.
        this.step.letterIndex = this.step.letterIndex + 1;
        DialTutorialStep.showStep(this.step);
    }
}
