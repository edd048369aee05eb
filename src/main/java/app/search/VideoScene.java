/*
 * Popup that offers a rewarded video or a skip. The click listeners set showVideo and close the
 * scene. After the dismiss animations, onDismissed restores input, detaches the scene, and then
 * either starts the rewarded ad on the Android UI thread or applies bonus words.
 */
package app.search;

import android.app.Activity;

import app.ads.RewardedVideoRunnable;
import app.intro.MoonWordConnectGameScreen;
import app.intro.MoonWordConnectGameScreen.VideoCallbackImpl;
import app.intro.WordConnectScreen;
import anim.tween.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class VideoScene extends BaseScene {
    public VideoCallback videoCallback;
    public boolean showVideo;

    public VideoScene(float width, float height, WordConnectScreen screen) {
        super(width, height, screen);
    }

    @Override
    public final void onOpened() {
        stage.root.touchable = Touchable.enabled;
    }

    @Override
    public final void onDismissed() {
        super.onDismissed();
        stage.root.touchable = Touchable.enabled;
        // Unlike the other scenes here, this one detaches itself from its parent on dismissal.
        remove();
        visible = false;

        if (videoCallback != null) {
            // The callback must be a VideoCallbackImpl; its screen provides the ads activity and
            // the result callback.
            MoonWordConnectGameScreen screen = ((VideoCallbackImpl) videoCallback).screen;
            if (showVideo) {
                // Availability is checked again here, because the ad may have become unavailable
                // while the scene was closing.
                if (!screen.game.adsActivity.hasRewardedAd()) {
                    screen.showMessage(ActionFactory.strings.get("no_video"));
                } else {
                    Activity activity = screen.game.adsActivity;
                    // runOnUiThread moves the ad start from the libGDX render thread, where
                    // actions run, onto the Android UI thread.
                    activity.runOnUiThread(new RewardedVideoRunnable(activity, screen.resultCallback, 2, false));
                }
            } else {
                // The skip path, taken when showVideo is false.
                screen.applyBonusWords();
            }
        }
    }

    public interface VideoCallback {
    }
}
