package ads.support;

import ads.dispatch.LevelController;

/**
 * Runs when the last letter of a found word has flown onto the board (kind 2, the only kind the
 * wheel hands in): the controller's word-result step starts on the queued words, unless it is
 * already working through them (wordLocked).
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final LevelController controller;

    public DeferredTask(int kind, LevelController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void run() {
        if (!controller.wordLocked) {
            controller.wordLocked = true;
            controller.handleWordResult();
        }
    }
}
