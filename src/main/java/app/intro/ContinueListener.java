package app.intro;

public final class ContinueListener extends X0.d_2 {
    public final MoonWordConnectGameScreen level;

    public ContinueListener(MoonWordConnectGameScreen screen) {
        level = screen;
    }

    @Override
    public final void b(U0.b_2 actor) {
        MoonWordConnectGameScreen screen = level;
        // p is set to disabled before hideHud receives ContinueTask.
        screen.stage.m.p = U0.i_2.disabled;
        screen.hideHud(new OpenLevelScreenRunnable(this));
    }
}
