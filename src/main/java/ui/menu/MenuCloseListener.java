/*
 * Closes the settings menu when its close control is pressed. Before close runs, the whole stage
 * stops taking touches, so no further press can reach any actor until the stage is made touchable
 * again.
 */
package ui.menu;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class MenuCloseListener extends ClickListener {

    public final MenuScreen screen;

    public MenuCloseListener(MenuScreen menuScreen) {
        this.screen = menuScreen;
    }

    @Override
    public final void clicked(Actor actor) {
        // Disable touchable before closing; MenuScreen.onDismissed enables it again.
        this.screen.stage.root.touchable = Touchable.disabled;
        this.screen.close();
    }
}
