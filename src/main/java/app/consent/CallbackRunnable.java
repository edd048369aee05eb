/*
 * Runs one of three jobs chosen by kind. Kind 1 hands a task's exception to the host's listener.
 * Kind 0 stores an action on the activity and shows its interstitial, or runs the dismiss path
 * when none is loaded. Any other value, as set by the second constructor, asks an ads service to
 * load a request built from AdRequestData.
 */
package app.consent;

import com.google.android.gms.common.internal.Preconditions;

import android.os.RemoteException;

import tasks.TaskHost;
import tasks.TaskListener;
import tasks.TaskResult;

import adsapi.AdLoadParams;

import word.crossword.activityMoonCrossWordConnect.AndroidLauncherMoonWordConnect;

import app.ads.ipc.AdRequestData;
import app.ads.ipc.AdRequestFactory;

import logging.Logger;

public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    public CallbackRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object t = target;

        // default sits between the cases, but switch matching ignores order: kinds 0 and 1 go to
        // their own cases, and every other value loads an ad.
        switch (kind) {
            case 1:
                // The lock is held from reading the listener through onFailure. With no listener
                // the failure is dropped, and checkNotNull throws if the result carries no
                // exception.
                synchronized (((TaskHost) t).lock) {
                    TaskListener listener = ((TaskHost) t).listener;
                    if (listener != null) {
                        Exception exception = ((TaskResult) payload).getException();
                        Preconditions.checkNotNull(exception);
                        listener.onFailure(exception);
                    }
                }
                break;
            default:
                AdRequestData adRequestData = (AdRequestData) t;
                AdLoadParams params = (AdLoadParams) payload;
                params.getClass();

                try {
                    // A RemoteException is logged and swallowed, so it never escapes the runnable.
                    params.service.loadAd(AdRequestFactory.create(params.context, adRequestData));
                } catch (RemoteException e) {
                    Logger.error("Failed to load ad.", e);
                }
                break;
            case 0:
                Runnable runnable = (Runnable) payload;

                AdsConsentActivity activity = (AdsConsentActivity) t;
                // Stored so the interstitial dismiss callback runs it after the ad closes. If no ad
                // is loaded, the dismissal path (music, reload, action) runs at once.
                activity.pendingAction = runnable;
                try {
                    if (AndroidLauncherMoonWordConnect.backgroundMusic != null) {
                        // Music is paused before the show. The dismiss callback later restarts it
                        // unless the game is muted.
                        AndroidLauncherMoonWordConnect.backgroundMusic.pause();
                    }
                } catch (Exception e) {

                }
                boolean hasInterstitial = activity.interstitialAd != null;
                if (hasInterstitial) {
                    activity.interstitialAd.show(activity);
                } else {
                    activity.interstitialDismissCallback.onAdDismissedFullScreenContent();
                }
                break;
        }
    }

    /**
     * Payload comes before target here, and kind is fixed at 2, which reaches the default branch.
     */
    public CallbackRunnable(AdLoadParams payload, AdRequestData target) {
        this.kind = 2;
        this.payload = payload;
        this.target = target;
    }
}
