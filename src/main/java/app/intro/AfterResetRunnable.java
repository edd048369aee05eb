/*
 * Resets the current level: clears the board, resets saved state, saves the grid's words through
 * saveFoundWords, makes the confetti fully transparent when present, and finally restarts through
 * resetLevel.
 */
package app.intro;

import game.data.GameGlobals;

public final class AfterResetRunnable implements Runnable {
    private final MoonWordConnectGameScreen game;

    public AfterResetRunnable(MoonWordConnectGameScreen game) {
        this.game = game;
    }

    @Override
    public final void run() {
        game.clearBoardTask.run();
        game.controller.resetSavedState(false, false);
        GameGlobals.saveFoundWords(game.controller.progress.grid.getWords(false).items);

        if (game.confetti != null) {
            game.confetti.color.a = 0.0F;
        }
        game.controller.resetLevel();
    }
}
