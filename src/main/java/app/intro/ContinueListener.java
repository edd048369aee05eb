/*
 * Click listener that ends the level: it locks input on the whole stage, then hands hideHud an
 * OpenLevelScreenRunnable built from this listener.
 */
package app.intro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ContinueListener extends ClickListener {
    public final MoonWordConnectGameScreen level;

    public ContinueListener(MoonWordConnectGameScreen screen) {
        level = screen;
    }

    @Override
    public final void clicked(Actor actor) {
        MoonWordConnectGameScreen screen = level;
        // touchable is set to disabled before hideHud receives OpenLevelScreenRunnable.
        screen.stage.root.touchable = Touchable.disabled;
        screen.hideHud(new OpenLevelScreenRunnable(this));
    }
}
