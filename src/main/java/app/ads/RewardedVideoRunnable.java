package app.ads;

import android.app.Activity;

import app.consent.AdsConsentActivity;
import sound.VideoResultCallback;
import word.crossword.activityMoonCrossWordConnect.AndroidLauncherMoonWordConnect;

/**
 * Shows the loaded rewarded ad on the activity's UI thread. The delegate hears, once the ad is
 * dismissed, whether the reward was earned (the activity's rewardDismissCallback tells it).
 * Kind 2 is the rewarded video; the flag is kept as given.
 */
public final class RewardedVideoRunnable implements Runnable {
    public final Activity activity;
    public final VideoResultCallback delegate;
    public final int kind;
    public final boolean flag;

    public RewardedVideoRunnable(Activity activity, VideoResultCallback delegate, int kind, boolean flag) {
        this.activity = activity;
        this.delegate = delegate;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        AdsConsentActivity ads = (AdsConsentActivity) activity;
        if (ads.rewardedAd == null) {
            delegate.onResult(false);
            return;
        }
        ads.videoResultCallback = delegate;
        ads.rewardEarned = false;
        if (AndroidLauncherMoonWordConnect.backgroundMusic != null) {
            AndroidLauncherMoonWordConnect.backgroundMusic.pause();
        }
        ads.rewardedAd.setFullScreenContentCallback(ads.rewardDismissCallback);
        ads.rewardedAd.show(ads, ads.rewardListener);
    }
}
