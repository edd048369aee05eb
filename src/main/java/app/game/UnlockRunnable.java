/*
 * Last step of a ResultScreen message: sets running to false and clears the screen's remaining
 * actions.
 */
package app.game;

public final class UnlockRunnable implements Runnable {
    public final ResultScreen resultScreen;

    public UnlockRunnable(ResultScreen resultScreen) {
        this.resultScreen = resultScreen;
    }

    @Override
    public final void run() {
        this.resultScreen.running = false;
        this.resultScreen.clearActions();
    }
}
