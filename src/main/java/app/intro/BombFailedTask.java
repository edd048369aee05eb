package app.intro;

import anim.tween.ActionFactory;
import app.search.PromptScene;

public final class BombFailedTask implements Runnable {
    public final MoonWordConnectGameScreen screen;

    public BombFailedTask(MoonWordConnectGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        MoonWordConnectGameScreen host = screen;
        // Input is disabled before the panel appears. The panel uses the viewport's b and c and
        // reports through host.bombCallback.
        host.stage.m.p = U0.i_2.disabled;
        b1.a_2 viewport = host.stage.j;
        PromptScene panel = new PromptScene(
            viewport.b,
            viewport.c,
            host,
            ActionFactory.strings.get("failed_bomb"),
            ActionFactory.strings.get("blasted"),
            ActionFactory.strings.get("retry_bomb"),
            host.afterResetRunnable
        );
        host.messagePopup = panel;
        panel.registerId(4);
        host.stage.u(host.messagePopup);
        host.messagePopup.show();
    }
}
