package app.intro;

import com.badlogic.gdx.scenes.scene2d.Actor;

public final class RestartListener extends X0.d_2 {
    public final MoonWordConnectGameScreen level;

    public RestartListener(MoonWordConnectGameScreen screen) {
        level = screen;
    }

    @Override
    public final void b(Actor actor) {
        MoonWordConnectGameScreen screen = this.level;
        // The highlight is hidden before the tutorialKey step is shown again.
        screen.tutorial.highlight.hide();
        screen.tutorial.dismiss(screen.dismissTutorialRunnable, true);
    }
}
