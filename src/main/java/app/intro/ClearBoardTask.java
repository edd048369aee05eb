package app.intro;

import game.moon.BoardTile;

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
        // The widget is detached before its tile. After R(), each reference is set to null.
        BoardTile handler = (BoardTile) host.boardScreen.progressWidget.getParent();
        U0.b_2 progress = handler.progressWidget;
        if (progress != null) {
            progress.R();
            handler.progressWidget = null;
        }
        U0.b_2 pending = host.boardScreen.progressWidget;
        if (pending != null) {
            pending.R();
            host.boardScreen.progressWidget = null;
        }
    }
}
