// Stand-in for the ads SDK's internal interstitial loader. load(...) always fills: the callback
// gets an interstitial on the main thread. The interstitial shows once: show() dismisses it at once
// (onAdDismissedFullScreenContent); a second show fails (onAdFailedToShowFullScreenContent).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.ads.ipc.AdRequestData;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialLoader {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String adUnitId;

    public InterstitialLoader(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load(AdRequestData request, InterstitialAdLoadCallback callback) {
        Interstitial ad = new Interstitial(adUnitId);
        mainHandler.post(() -> callback.onAdLoaded(ad));
    }

    static final class Interstitial extends InterstitialAd {

        private final String adUnitId;
        private FullScreenContentCallback callback;
        private boolean immersiveMode;
        private boolean shown;

        Interstitial(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public ResponseInfo getResponseInfo() {
            return new ResponseInfo(adUnitId);
        }

        @Override
        public void setImmersiveMode(boolean immersiveMode) {
            this.immersiveMode = immersiveMode;
        }

        /**
         * Displays nothing and never calls onAdShowedFullScreenContent in this stub, unlike the
         * public InterstitialAd, which shows a full-screen ad and reports dismissal only when the
         * user closes it.
         */
        @Override
        public void show(Activity activity) {
            FullScreenContentCallback callback = this.callback;
            boolean firstShow = !shown;
            shown = true;
            if (callback != null) {
                mainHandler.post(firstShow ? callback::onAdDismissedFullScreenContent : callback::onAdFailedToShowFullScreenContent);
            }
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }
}
