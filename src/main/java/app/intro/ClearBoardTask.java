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
        // The widget is detached before its tile. After R(), each reference is set to null; with
        // no pending widget there is nothing to clear.
        BoardTile handler = host.boardScreen.progressWidget == null ? null : (BoardTile) host.boardScreen.progressWidget.getParent();
        U0.b_2 progress = handler == null ? null : handler.progressWidget;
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
