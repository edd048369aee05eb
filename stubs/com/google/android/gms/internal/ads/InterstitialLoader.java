// Stand-in for the ads SDK's internal interstitial loader. f(...) always fills: the callback gets
// an interstitial on the main thread. The interstitial shows once: show() dismisses it at once
// (onAdDismissed); a second show fails (onAdFailedToShow).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.interstitial.InterstitialAdLoader;
import app.ads.interstitial.LoadCallback;
import app.ads.ipc.AdRequestData;
import app.ads.request.AdResponse;
import app.callbacks.ActionCallbacks;

public final class InterstitialLoader {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String adUnitId;

    public InterstitialLoader(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load(AdRequestData request, LoadCallback callback) {
        Interstitial ad = new Interstitial(adUnitId);
        mainHandler.post(() -> callback.onAdLoaded(ad));
    }

    static final class Interstitial extends InterstitialAdLoader {

        private final String adUnitId;
        private ActionCallbacks callback;
        private boolean immersiveMode;
        private boolean shown;

        Interstitial(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public AdResponse getRequestInfo() {
            return new AdResponse(adUnitId);
        }

        @Override
        public void setImmersiveMode(boolean immersiveMode) {
            this.immersiveMode = immersiveMode;
        }

        @Override
        public void show(Activity activity) {
            ActionCallbacks callback = this.callback;
            boolean firstShow = !shown;
            shown = true;
            if (callback != null) {
                mainHandler.post(firstShow ? callback::onAdDismissed : callback::onAdFailedToShow);
            }
        }

        @Override
        public void setCallback(ActionCallbacks callback) {
            this.callback = callback;
        }
    }
}
