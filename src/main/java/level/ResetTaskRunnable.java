package level;

import ads.dispatch.LevelController;

/**
 * Runs half a second after the bomb's moves reach zero (kind 0, the only kind the wheel hands in):
 * the bomb explodes and the level is lost, as on the game screen's own out-of-moves path.
 */
public final class ResetTaskRunnable implements Runnable {
    public final int kind;
    public final LevelController controller;

    public ResetTaskRunnable(int kind, LevelController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.screen.applyBonusWords();
    }
}
