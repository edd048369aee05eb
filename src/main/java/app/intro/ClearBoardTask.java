/*
 * Removes the board's pending progress widget and clears both references to it: the one on the
 * BoardTile that holds it, and the one on boardScreen.
 */
package app.intro;

import game.moon.BoardTile;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class ClearBoardTask implements Runnable {
    public final MoonWordConnectGameScreen screen;

    public ClearBoardTask(MoonWordConnectGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        MoonWordConnectGameScreen host = screen;
        // With no pending widget (a second run, say) there is nothing to clear.
        if (host.boardScreen.progressWidget == null) return;
        // The widget's parent must be a BoardTile for this cast to succeed.
        BoardTile handler = (BoardTile) host.boardScreen.progressWidget.getParent();
        Actor progress = handler.progressWidget;
        if (progress != null) {
            progress.remove();
            handler.progressWidget = null;
        }
        // This reads boardScreen's field again after the tile step and clears it too, so neither
        // reference outlives the run.
        Actor pending = host.boardScreen.progressWidget;
        if (pending != null) {
            pending.remove();
            host.boardScreen.progressWidget = null;
        }
    }
}
