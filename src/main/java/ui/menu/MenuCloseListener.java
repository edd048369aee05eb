package ui.menu;

import U0.i_2;

import X0.d_2;

public final class MenuCloseListener extends d_2 {

    public final MenuScreen screen;

    public MenuCloseListener(MenuScreen menuScreen) {
        this.screen = menuScreen;
    }

    @Override
    public final void b(U0.b_2 actor) {
        // Disable p before closing; MenuScreen.onClosed enables it again.
        this.screen.j.m.p = i_2.disabled;
        this.screen.close();
    }
}
