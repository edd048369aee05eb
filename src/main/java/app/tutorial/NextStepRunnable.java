package app.tutorial;

import actions.AlphaAction;

import anim.tween.ActionFactory;

import ads.dispatch.DispatchTask;

public final class NextStepRunnable implements Runnable {
    public final DialTutorialStep step;

    public NextStepRunnable(DialTutorialStep dialTutorialStep) {
        this.step = dialTutorialStep;
    }

    @Override
    public final void run() {
        // The cursor has just reached the last letter (index size - 1). fadeIn is reused to fade
        // out over 0.5 s before the next task runs.
        if (this.step.stepPosition == this.step.letterTargets.size - 2) {
            if (this.step.fadeIn == null) {
                this.step.fadeIn = new AlphaAction();
            } else {
                this.step.fadeIn.reset();
            }

            this.step.fadeIn.targetAlpha = 0.0f;
            this.step.fadeIn.duration = 0.5f;
            // highlightShape already exists here, because showStep created it.
            this.step.highlightShape.reset();
            this.step.highlightShape.runnable = new DispatchTask(28, this.step);
            this.step.tutorialView.addAction(ActionFactory.newSequenceAction(this.step.fadeIn, this.step.highlightShape));
            return;
        }
        // Not at the end yet, so the cursor moves on one letter.
        this.step.stepPosition = this.step.stepPosition + 1;
        DialTutorialStep.showStep(this.step);
    }
}
