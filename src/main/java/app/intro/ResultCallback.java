/*
 * Takes a video result. On success it clears controller.levelFinished and puts the pending
 * progress widget in state 5. On failure it opens the bomb panel.
 */
package app.intro;

import sound.VideoResultCallback;

public final class ResultCallback implements VideoResultCallback {
    public final MoonWordConnectGameScreen level;

    public ResultCallback(MoonWordConnectGameScreen screen) {
        level = screen;
    }

    @Override
    public final void onResult(boolean success) {
        MoonWordConnectGameScreen screen = level;
        if (success) {
            screen.controller.levelFinished = false;
            // boardScreen.progressWidget must be non-null when success is reported.
            screen.boardScreen.progressWidget.setState(5);
        } else {
            screen.showBombPanel();
        }
    }
}
