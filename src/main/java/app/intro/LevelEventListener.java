/*
 * Listener for UfoLevel events that holds only the screen it serves.
 */
package app.intro;

import game.moon.UfoLevel;

public final class LevelEventListener implements UfoLevel.Listener {
    public final MoonWordConnectGameScreen screen;

    public LevelEventListener(MoonWordConnectGameScreen screen) { this.screen = screen; }
}
