package ui.menu;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.intro.WordConnectScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

/**
 * The settings button: opens the settings menu over the screen. The menu is built on the first
 * press and kept; closing takes it off the stage, so each press adds it again.
 */
public final class MenuOpenListener extends ClickListener {
    public final WordConnectScreen screen;
    public MenuScreen menu;

    public MenuOpenListener(WordConnectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(Actor actor) {
        if (this.menu == null) {
            ScreenViewport viewport = this.screen.stage.viewport;
            this.menu = new MenuScreen(viewport.worldWidth, viewport.worldHeight, this.screen);
        }
        this.screen.stage.addActor(this.menu);
        this.menu.show();
    }
}
