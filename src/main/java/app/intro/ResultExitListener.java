package app.intro;

public final class ResultExitListener extends X0.d_2 {
    public final MoonWordConnectGameScreen level;

    public ResultExitListener(MoonWordConnectGameScreen screen) {
        level = screen;
    }

    @Override
    public final void b(U0.b_2 actor) {
        MoonWordConnectGameScreen screen = this.level;
        // The highlight is hidden first, then the tutorialKey step is shown.
        screen.tutorial.highlight.hide();
        screen.tutorial.dismiss(screen.dismissTutorialRunnable, true);
    }
}
