/*
 * Runnable that calls advanceTutorial on the step it was given.
 */
package app.tutorial;

public final class AdvanceRunnable implements Runnable {
    public final DialTutorialStep step;

    public AdvanceRunnable(DialTutorialStep dialTutorialStep) {
        this.step = dialTutorialStep;
    }

    @Override
    public final void run() {
        this.step.advanceTutorial();
    }
}
