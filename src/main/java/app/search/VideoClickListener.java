package app.search;

import app.consent.AdsConsentActivity;
import anim.tween.ActionFactory;

public final class VideoClickListener extends X0.d_2 {
    public final VideoScene scene;

    public VideoClickListener(VideoScene scene) {
        this.scene = scene;
    }

    @Override
    public final void b(U0.b_2 actor) {
        AdsConsentActivity ads = scene.host.game.adsActivity;

        // With no ads activity or no interstitial the scene stays open and shows a message.
        if (ads == null || !ads.hasInterstitial()) {
            scene.host.showMessage(ActionFactory.strings.b("no_video"));
            return;
        }

        scene.j.m.p = U0.i_2.disabled;
        scene.showVideo = true;
        scene.close();
    }
}
