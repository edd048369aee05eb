/*
 * Resumes the screen after game.pendingDelay, which is read when run, not when this runnable is
 * built.
 */
package app.intro;

public final class DelayedResumeRunnable implements Runnable {
    private final MoonWordConnectGameScreen game;
    public DelayedResumeRunnable(MoonWordConnectGameScreen game) { this.game = game; }
    @Override
    public final void run() {
        game.resumeAfter(game.pendingDelay);
    }
}
