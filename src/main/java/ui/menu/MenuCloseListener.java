package ui.menu;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import X0.d_2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class MenuCloseListener extends d_2 {

    public final MenuScreen screen;

    public MenuCloseListener(MenuScreen menuScreen) {
        this.screen = menuScreen;
    }

    @Override
    public final void b(Actor actor) {
        // Disable p before closing; MenuScreen.onClosed enables it again.
        this.screen.stage.root.touchable = Touchable.disabled;
        this.screen.close();
    }
}
