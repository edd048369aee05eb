package app.intro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class ContinueListener extends X0.d_2 {
    public final MoonWordConnectGameScreen level;

    public ContinueListener(MoonWordConnectGameScreen screen) {
        level = screen;
    }

    @Override
    public final void b(Actor actor) {
        MoonWordConnectGameScreen screen = level;
        // p is set to disabled before hideHud receives ContinueTask.
        screen.stage.root.touchable = Touchable.disabled;
        screen.hideHud(new OpenLevelScreenRunnable(this));
    }
}
