/*
 * Locks all stage input, then builds a full-viewport prompt from the failed_bomb, blasted and
 * retry_bomb strings and host.afterResetRunnable, registers it with id 4, and adds and shows it.
 */
package app.intro;

import anim.tween.ActionFactory;
import app.search.PromptScene;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

public final class BombFailedTask implements Runnable {
    public final MoonWordConnectGameScreen screen;

    public BombFailedTask(MoonWordConnectGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        MoonWordConnectGameScreen host = screen;
        // Input is disabled before the panel appears. The panel uses the viewport's worldWidth and worldHeight and
        // reports through host.afterResetRunnable.
        host.stage.root.touchable = Touchable.disabled;
        ScreenViewport viewport = host.stage.viewport;
        PromptScene panel = new PromptScene(
            viewport.worldWidth,
            viewport.worldHeight,
            host,
            ActionFactory.strings.get("failed_bomb"),
            ActionFactory.strings.get("blasted"),
            ActionFactory.strings.get("retry_bomb"),
            host.afterResetRunnable
        );
        // The panel is stored in host.messagePopup before it is added and shown, because the next
        // lines reach it through that field.
        host.messagePopup = panel;
        panel.registerId(4);
        host.stage.addActor(host.messagePopup);
        host.messagePopup.show();
    }
}
