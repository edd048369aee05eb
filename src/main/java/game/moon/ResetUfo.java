/*
 * Takes the screen's UFO off the stage, frees the board tile it occupied if it has one, and clears
 * the screen's reference to it.
 */
package game.moon;

import app.intro.MoonWordConnectGameScreen;
import app.intro.LevelEventListener;

public final class ResetUfo implements Runnable {
    public final UfoLevel level;

    public ResetUfo(UfoLevel level) {
        this.level = level;
    }

    @Override
    public final void run() {
        // The cast requires the level's listener to be a LevelEventListener.
        final LevelEventListener listener = (LevelEventListener) this.level.listener;
        final MoonWordConnectGameScreen screen = listener.screen;
        screen.ufo.remove();
        if (screen.ufo.tile != null) {
            screen.ufo.tile.occupant = null;
        }
        screen.topBar.getClass();
        // After this, screen.ufo is null until another one is assigned.
        screen.ufo = null;
    }
}
