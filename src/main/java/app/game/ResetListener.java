package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import screen.Surface;
import app.intro.MainScreen;

public final class ResetListener extends ChangeListener {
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
        Surface dropTarget = screen.backdrop;
        if (dropTarget != null) {
            ((MainScreen) dropTarget).showDictionary(null);
        }
    }
}
