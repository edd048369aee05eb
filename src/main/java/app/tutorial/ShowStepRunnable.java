/*
 * Runnable that calls DialTutorialStep.showStep for its step. advanceTutorial queues it after the
 * cursor's fade-in.
 */
package app.tutorial;

public final class ShowStepRunnable implements Runnable {
    public final DialTutorialStep step;

    public ShowStepRunnable(DialTutorialStep dialTutorialStep) {
        this.step = dialTutorialStep;
    }

    @Override
    public final void run() {
        DialTutorialStep.showStep(this.step);
    }
}
