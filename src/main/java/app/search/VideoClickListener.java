/*
 * Watch-video button of the video scene. When a rewarded ad is available, it disables input, sets
 * showVideo and closes the scene so that onDismissed can start the ad. Otherwise it only shows the
 * no-video message.
 */
package app.search;

import app.consent.AdsConsentActivity;
import anim.tween.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class VideoClickListener extends ClickListener {
    public final VideoScene scene;

    public VideoClickListener(VideoScene scene) {
        this.scene = scene;
    }

    @Override
    public final void clicked(Actor actor) {
        AdsConsentActivity ads = scene.host.game.adsActivity;

        // With no ads activity or no interstitial the scene stays open and shows a message.
        if (ads == null || !ads.hasRewardedAd()) {
            scene.host.showMessage(ActionFactory.strings.get("no_video"));
            return;
        }

        // VideoScene.onDismissed checks availability again after the close animation.
        scene.stage.root.touchable = Touchable.disabled;
        scene.showVideo = true;
        scene.close();
    }
}
