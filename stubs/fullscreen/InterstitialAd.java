// Stand-in for the ads SDK's rewarded ad (the code calls it InterstitialAd). load() always fills.
// show() plays it at once: the user earns the reward, then the ad is dismissed; an ad shows only
// once. All callbacks run on the main thread.
package fullscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsapi.AdEventListener;
import adsapi.AdRequest;
import app.ads.interstitial.AdLoadCallback;
import app.callbacks.ActionCallbacks;
import app.checks.Checks;

public final class InterstitialAd {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final String adUnitId;
    private ActionCallbacks contentCallback;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        Checks.checkNotNull(context, "Context cannot be null.");
        Checks.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Checks.checkNotNull(request, "AdRequest cannot be null.");
        Checks.checkNotNull(callback, "LoadCallback cannot be null.");
        Checks.checkMainThread("#008 Must be called on the main UI thread.");
        InterstitialAd ad = new InterstitialAd(adUnitId);
        mainHandler.post(() -> callback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(ActionCallbacks callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity, AdEventListener rewardListener) {
        ActionCallbacks callback = contentCallback;
        if (shown) {
            if (callback != null) {
                mainHandler.post(callback::onAdFailedToShow);
            }
            return;
        }
        shown = true;
        mainHandler.post(() -> {
            rewardListener.onCompleted();
            if (callback != null) {
                callback.onAdDismissed();
            }
        });
    }
}
