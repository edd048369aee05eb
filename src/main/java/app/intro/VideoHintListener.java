package app.intro;

import anim.tween.ActionFactory;
import game.ui.CountdownTimer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Video hint listener: checks ad availability.
 */
public final class VideoHintListener extends ClickListener {
    public final MoonWordConnectGameScreen level;

    public VideoHintListener(MoonWordConnectGameScreen screen) {
        level = screen;
    }

    @Override
    public final void clicked(Actor actor) {
        BaseGameScreen screen = level;
        CountdownTimer panel = screen.rewardedAdButton;
        // While the cooldown runs the timer flashes. Without it, a ready ad shows free hints, and
        // no ad shows the no_video message.
        if (!panel.running) {
            if (screen.game.ads.hasRewardedAd()) {
                screen.showFreeHints(false);
            } else {
                String message = ActionFactory.strings.get("no_video");
                screen.showMessage(message);
            }
        } else {
            panel.pulseTimer();
        }
    }
}
