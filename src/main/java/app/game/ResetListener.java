package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import X0.d_2;
import app.intro.MoonWordConnectGameScreen;

public final class ResetListener extends d_2 {
    public final GameScreen screen;

    public ResetListener(GameScreen screen) {
        this.screen = screen;
    }

    /**
     * Does nothing without a backdrop; any backdrop present must be a MainScreen or the cast
     * throws.
     */
    @Override
    public void b(Actor actor) {
        MoonWordConnectGameScreen dropTarget = screen.backdrop;
        if (dropTarget != null) {
            ((MoonWordConnectGameScreen) dropTarget).showDictionary(null);
        }
    }
}
