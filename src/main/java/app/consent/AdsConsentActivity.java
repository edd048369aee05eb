/*
 * On creation it reads the ad flags, builds consent request parameters and asks the consent
 * information for an update. In test mode those parameters carry debug settings and the stored
 * consent is wiped first. Success goes to LoadCallback, which either starts Mobile Ads at once
 * when the status is 3 or calls loadConsentForm. loadConsentForm's ConsentFormShowListener shows
 * the form in a full-screen dialog, and its FormDismissHandler starts Mobile Ads only when the
 * status is 3 after dismissal. When initialization completes, the enabled rewarded and
 * interstitial loads begin, and every load or show failure starts a thread that waits 60 seconds
 * before reloading. Shared fields link the parts: rewardListener sets rewardEarned for
 * rewardDismissCallback, and CallbackRunnable stores pendingAction for interstitialDismissCallback
 * to run.
 */
package app.consent;

import actions.ActionRunnable;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.wheel.BaseActivity;
import app.wheel.WheelFrameTask;

import com.google.android.ump.OnConsentInfoUpdateFailureListener;

import com.google.android.gms.ads.FullScreenContentCallback;

import core.AppContainer;

import logging.Logger;

import com.google.android.gms.common.internal.Preconditions;

import inject.LazyValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.Window;

import com.google.android.gms.ads.MobileAds;

import consentform.ActivityHook;
import consentform.ConsentBuilder;
import consentform.ConsentComponents;
import consentform.ConsentFormImpl;
import consentform.ConsentInformation;
import consentform.ConsentThreads;
import consentform.ConsentState;
import consentform.ConsentStatus;
import consentform.ConsentStore;
import consentform.FormException;
import consentform.FormHost;
import consentform.FormLoader;
import consentform.FormWindow;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;

import word.crossword.activityMoonCrossWordConnect.AndroidLauncherMoonWordConnect;

import app.ads.ipc.MobileAdsManager;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.OnConsentFormLoadFailureListener;
import com.google.android.ump.FormError;
import com.google.android.ump.OnConsentFormLoadSuccessListener;

import com.google.android.gms.ads.rewarded.RewardedAd;
import sound.VideoResultCallback;
import assets.Assets;
import game.data.GameGlobals;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.compat.WindowCompat;
import app.compat.WindowCompatApi30;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Gathers ad consent, then initializes Mobile Ads. It keeps the rewarded and interstitial ads
 * loaded, reloading them after each dismissal or failure.
 */
public class AdsConsentActivity extends BaseActivity {

    /**
     * Assigned in onCreate from ConsentComponents, but only when at least one ad flag is on.
     * LoadCallback and FormDismissHandler read its status, and status 3 is what lets Mobile Ads
     * start.
     */
    public ConsentInformation consentInfo;
    /**
     * Set by rewardedAdLoadCallback on success. It is null while a load is pending or after a
     * failure, which is what hasRewardedAd reports.
     */
    public RewardedAd rewardedAd;
    /**
     * CallbackRunnable shows this ad when it is non-null and otherwise calls
     * interstitialDismissCallback directly, so a null here skips the ad but still runs the pending
     * action.
     */
    public InterstitialAd interstitialAd;

    /**
     * The three flags come from boolean resources in onCreate. Together with removeAdsEnabled, any
     * true flag starts the consent flow.
     */
    public boolean interstitialEnabled;
    public boolean bannerEnabled;
    public boolean rewardEnabled;

    /**
     * False when the purchase flag under removeAdsKey is stored true, otherwise read from a
     * boolean resource. It gates both loading and keeping the interstitial.
     */
    public boolean removeAdsEnabled;
    public final String removeAdsKey = "keyRemoveAdsPurchased";

    /**
     * Set by CallbackRunnable before an interstitial shows and run by interstitialDismissCallback
     * after the music handling. It is never cleared, so each dismissal runs the latest one stored.
     */
    public Runnable pendingAction;

    public boolean consentGathered;

    /**
     * Set true by rewardListener and read on dismissal by rewardDismissCallback, which passes it
     * to videoResultCallback and then resets it to false.
     */
    public boolean rewardEarned;

    /**
     * Must be assigned before a rewarded ad is dismissed, because rewardDismissCallback calls it
     * with no null check.
     */
    public VideoResultCallback videoResultCallback;

    /**
     * Consent is requested only when some ad feature is on. With every flag false, neither the
     * consent flow nor Mobile Ads is started from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        interstitialEnabled = getResources().getBoolean(2130968578);
        bannerEnabled = getResources().getBoolean(2130968579);
        rewardEnabled = getResources().getBoolean(2130968580);

        SharedPreferences preferences = getSharedPreferences(getPackageName() + "_preferences", Activity.MODE_PRIVATE);
        // Example: a stored true for the purchase key gives removeAdsEnabled false. Then
        // loadInterstitial never requests an ad, and interstitialLoadCallback would discard one
        // anyway.
        if (preferences.getBoolean(removeAdsKey, false)) {
            removeAdsEnabled = false;
        } else {
            removeAdsEnabled = getResources().getBoolean(2130968577);
        }

        if (removeAdsEnabled || interstitialEnabled || bannerEnabled || rewardEnabled) {

            // Test mode swaps the production parameters for debug settings and also wipes the
            // stored consent below, so each start in test mode asks for consent again.
            boolean testMode = getResources().getBoolean(2130968582);
            ConsentRequestParameters state;

            if (testMode) {
                ConsentDebugSettings.Builder builder = new ConsentDebugSettings.Builder(this);
                builder.debugGeography = 1;
                builder.testDeviceHashedIds.add(this.getString(2131623939));
                String testDeviceIds = "YOUR_TEST_DEVICE_ID";
                builder.testDeviceHashedIds.add(testDeviceIds);
                ConsentRequestParameters.Builder builder1 = new ConsentRequestParameters.Builder();
                builder1.consentDebugSettings = builder.build();
                state = new ConsentRequestParameters(builder1);
            } else {
                ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
                // Production requests mark the user as not under the age of consent and carry no
                // debug settings.
                builder.tagForUnderAgeOfConsent = false;
                state = new ConsentRequestParameters(builder);
            }
            if (testMode) {
                // Reset any stored consent so the form is gathered again in test mode
                ConsentInformation consentInfo1 = ConsentComponents.get(this).getConsentInfo();
                consentInfo = consentInfo1;
                // Drops the cached form so that a fresh one is built after the reset.
                consentInfo.formStore.cachedForm.set(null);
                ConsentState consentState1 = consentInfo.state;
                HashSet hashSet11 = consentState1.writtenKeys;
                // Clears the values listed in writtenKeys through the app context, then empties
                // the set. After that, the stored info, status, type and related keys are removed
                // from the consent preferences.
                ConsentStore.clearValues(consentState1.appContext, hashSet11);
                hashSet11.clear();
                consentState1.preferences.edit().remove("stored_info").remove("consent_status").remove("consent_type").remove("privacy_options_requirement_status").remove("is_pub_misconfigured").remove("written_values").apply();
                // infoRequested is reset while holding consentInfo.lock, which marks the
                // information as not yet requested before requestConsentInfoUpdate runs.
                synchronized (consentInfo.lock) {
                    consentInfo.infoRequested = false;
                }
                consentGathered = false;
            } else {
                ConsentInformation consentInfo11 = ConsentComponents.get(this).getConsentInfo();
                consentInfo = consentInfo11;
            }
            // This activity is passed as the LoadCallback target, and LoadCallback casts it back
            // to AdsConsentActivity.
            consentInfo.requestConsentInfoUpdate(this, state, new LoadCallback(this), new OnConsentInfoUpdateFailureListener());
        }
    }

    /**
     * Must run on the main thread. Both a missing cached status and a load failure lead to another
     * loadConsentForm call, posted on the main thread 60 seconds later.
     */
    public final void loadConsentForm() {

        OnConsentFormLoadSuccessListener onLoaded = new ConsentFormShowListener(this);
        OnConsentFormLoadFailureListener onFailed =
                new OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError packageName) {
                        ConsentThreads.mainHandler.postDelayed(new WheelFrameTask(2, AdsConsentActivity.this), 60000);
                    }
                };

        FormLoader formWrapper = ConsentComponents.get(this).getFormLoader();
        formWrapper.getClass();
        Handler handler = ConsentThreads.mainHandler;
        // The thread check runs before the cached status is read, so a call made off the main
        // thread throws IllegalStateException without touching the loader.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        ConsentStatus consentStatus = formWrapper.cachedStatus.get();
        // A null cached status goes to onFailed with a code-3 FormException and no form is built.
        // Otherwise the builder is given the status and built, and its form is loaded with the
        // same two listeners.
        if (consentStatus == null) {
            onFailed.onConsentFormLoadFailure(new FormException("No available form can be built.", 3).toError());
        } else {
            ((ConsentFormImpl) ((ConsentBuilder) formWrapper.builderProvider.get()).withStatus(consentStatus).build().formProvider.get()).load(
                    onLoaded,
                    onFailed);
        }
    }

    /**
     * Static so that the delayed loader and the callbacks can call it with the activity. The
     * result arrives in rewardedAdLoadCallback, which stores the ad or schedules a retry.
     */
    public static void loadRewardedAd(AdsConsentActivity context) {
        // Cleared first so hasRewardedAd reports false until the new ad arrives.
        context.rewardedAd = null;
        String adUnitId = context.getString(2131623940);
        AdRequest.Builder builder = new AdRequest.Builder();
        RewardedAd.load(context, adUnitId, new AdRequest(builder), context.rewardedAdLoadCallback);
    }

    public static void loadInterstitial(AdsConsentActivity context) {
        // The interstitialAd field holds the remove-ads interstitial. It stays null when
        // remove-ads is disabled.
        context.interstitialAd = null;
        if (context.removeAdsEnabled) {
            String adUnitId = context.getString(2131623938);
            AdRequest.Builder builder = new AdRequest.Builder();
            InterstitialAd.load(context, adUnitId, new AdRequest(builder), context.interstitialLoadCallback);
        }
    }

    /**
     * True only after a rewarded load succeeds, until the next loadRewardedAd call or a load
     * failure clears the field.
     */
    public final boolean hasRewardedAd() {
        return rewardedAd != null;
    }

    /**
     * A loaded ad gets interstitialDismissCallback attached, so closing it loads the next ad and
     * runs pendingAction.
     */
    public final InterstitialAdLoadCallback interstitialLoadCallback = new InterstitialAdLoadCallback() {
        @Override
        public final void onAdLoaded(Object loaded) {
            InterstitialAd loadedAd = (InterstitialAd) loaded;
            // An ad still loading when ads were bought away is not kept.
            if (!removeAdsEnabled) {
                return;
            }
            AdsConsentActivity.this.interstitialAd = loadedAd;
            loadedAd.setFullScreenContentCallback(interstitialDismissCallback);
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError error) {
            // A failure clears the field and starts a thread that sleeps 60 seconds, then calls
            // loadInterstitial on the UI thread.
            AdsConsentActivity.this.interstitialAd = null;
            new Thread(new DelayedInterstitialLoader(AdsConsentActivity.this)).start();
        }
    };
    public final AdLoadCallback rewardedAdLoadCallback = new AdLoadCallback() {
        @Override
        public final void onAdLoaded(Object data) {
            RewardedAd ad = (RewardedAd) data;
            // The rewarded ad is stored whatever the remove-ads flag is, since that flag only
            // gates the interstitial.
            AdsConsentActivity.this.rewardedAd = ad;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError error) {
            // A failure clears the field and starts the same 60-second delayed retry, through
            // DelayedRewardedAdLoader.
            AdsConsentActivity.this.rewardedAd = null;
            new Thread(new DelayedRewardedAdLoader(AdsConsentActivity.this)).start();
        }
    };

    /**
     * CallbackRunnable also calls this directly when no interstitial is loaded, so this path must
     * work when no ad has shown.
     */
    public final FullScreenContentCallback interstitialDismissCallback = new FullScreenContentCallback(0) {
        @Override
        public final void onAdDismissedFullScreenContent() {
            // The reload runs first and clears interstitialAd until a new ad arrives. A show
            // request made in between therefore takes the no-ad path.
            loadInterstitial(AdsConsentActivity.this);
            try {
                // Music is paused when the game reports muted and restarted otherwise. The outer
                // catch swallows any failure, so pendingAction still runs.
                if (AndroidLauncherMoonWordConnect.backgroundMusic != null) {
                    Log.d("sound_check1", "" + GameGlobals.isMusicMuted());
                    if (GameGlobals.isMusicMuted()) {
                        AndroidLauncherMoonWordConnect.backgroundMusic.pause();
                        try {
                            if (AndroidLauncherMoonWordConnect.backgroundMusic != null)
                                AndroidLauncherMoonWordConnect.backgroundMusic.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (!GameGlobals.isMusicMuted()) {
                        try {
                            if (AndroidLauncherMoonWordConnect.backgroundMusic != null)
                                AndroidLauncherMoonWordConnect.backgroundMusic.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {

            }
            // The pending action runs last, after the reload has started and the music state is
            // settled.
            if (pendingAction != null) {
                pendingAction.run();
            }
        }

        @Override
        public final void onAdFailedToShowFullScreenContent() {
            // A show failure retries the interstitial load after 60 seconds, and pendingAction is
            // not run.
            new Thread(new DelayedInterstitialLoader(AdsConsentActivity.this)).start();
        }
    };

    public final FullScreenContentCallback rewardDismissCallback = new FullScreenContentCallback(0) {
        @Override
        public final void onAdDismissedFullScreenContent() {
            // The reload starts, then the result is reported, then the flag is reset so the next
            // ad begins unrewarded.
            loadRewardedAd(AdsConsentActivity.this);
            // Passes whether rewardListener has reported the reward.
            videoResultCallback.onResult(rewardEarned);
            rewardEarned = false;

            // Same music rule as the interstitial path: muted pauses, unmuted restarts, and any
            // exception is swallowed.
            try {
                if (AndroidLauncherMoonWordConnect.backgroundMusic != null) {
                    if (GameGlobals.isMusicMuted()) {
                        try {
                            if (AndroidLauncherMoonWordConnect.backgroundMusic != null)
                                AndroidLauncherMoonWordConnect.backgroundMusic.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (!GameGlobals.isMusicMuted()) {
                        try {
                            if (AndroidLauncherMoonWordConnect.backgroundMusic != null)
                                AndroidLauncherMoonWordConnect.backgroundMusic.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

        @Override
        public final void onAdFailedToShowFullScreenContent() {
            // A show failure retries the rewarded ad load after 60 seconds.
            new Thread(new DelayedRewardedAdLoader(AdsConsentActivity.this)).start();
        }
    };

    /**
     * Called by LoadCallback when consent was obtained at an earlier start, or by
     * FormDismissHandler after the form closes with status 3.
     */
    public final void initializeMobileAds() {
        // When this debug resource is true, a request configuration holding the two test device
        // ids replaces testConfig on MobileAdsManager, under its lock, before initialize runs.
        if (getResources().getBoolean(2130968581)) {
            List<String> testDeviceIds = new ArrayList<>();
            String testDeviceIds1 = "YOUR_TEST_DEVICE_ID";
            testDeviceIds.add(testDeviceIds1);
            testDeviceIds.add(getString(2131623939));
            // 결제 receives a copy of the id list, and the RequestConfiguration is built from that
            // copy.
            ArrayList 결제 = new ArrayList();
            결제.clear();
            결제.addAll(testDeviceIds);
            RequestConfiguration configuration = new RequestConfiguration(결제);
            MobileAdsManager adsManager = MobileAdsManager.getInstance();
            adsManager.getClass();
            synchronized (adsManager.lock) {
                RequestConfiguration configuration1 = adsManager.testConfig;
                adsManager.testConfig = configuration;
                if (adsManager.service != null) {
                    configuration1.getClass();
                }
            }
        }
        // The ad loads and the saved mute state happen only in this completion listener, never
        // before initialization completes.
        MobileAds.initialize(AdsConsentActivity.this, new OnInitializationCompleteListener() {
            @Override
            public final void onInitializationComplete() {
                // Banner and reward flags also trigger the rewarded ad load.
                if (interstitialEnabled || bannerEnabled || rewardEnabled) {
                    loadRewardedAd(AdsConsentActivity.this);
                }
                // Example: removeAdsEnabled false with rewardEnabled true loads only the rewarded
                // ad and leaves interstitialAd null.
                if (removeAdsEnabled) {
                    loadInterstitial(AdsConsentActivity.this);
                }

                Assets prefs = GameGlobals.assetKeys;
                SharedPreferences sharedPreferences = AppContainer.instance.storage().preferences;
                // The mute flag is read from the app storage preferences under
                // KEY_MUTED_MOON_WORD_CONNECT, default false, and forwarded to the ads service.
                boolean MoonGhostString = sharedPreferences.getBoolean("KEY_MUTED_MOON_WORD_CONNECT", false);
                MobileAdsManager manager = MobileAdsManager.getInstance();
                synchronized (manager.lock) {
                    // checkState throws when the manager has no service. A RemoteException from
                    // setAppMuted is only logged.
                    Preconditions.checkState("MobileAds.initialize() must be called prior to setting app muted state.", manager.service != null);
                    try {
                        manager.service.setAppMuted(MoonGhostString);
                    } catch (RemoteException e) {
                        Logger.error("Unable to set app mute state.", e);
                    }
                }
            }
        });
    }

    /**
     * Only sets rewardEarned. The value is used when the rewarded ad is dismissed.
     */
    public final OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {
        @Override
        public final void onUserEarnedReward() {
            rewardEarned = true;
        }
    };

    /**
     * Shows the loaded form on the main thread in a full-screen, non-cancelable translucent dialog
     * and sends its dismissal to FormDismissHandler.
     */
    public class ConsentFormShowListener implements OnConsentFormLoadSuccessListener {
        private final AdsConsentActivity activity;

        public ConsentFormShowListener(AdsConsentActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onConsentFormLoadSuccess(ConsentForm form) {
            // Built first so that every exit below, including the early failures, ends in
            // onConsentFormDismissed and can still start Mobile Ads when the status is 3.
            FormDismissHandler dismissHandler = new FormDismissHandler(this);

            ConsentFormImpl consentForm2 = (ConsentFormImpl) form;
            consentForm2.getClass();
            Handler handler = ConsentThreads.mainHandler;

            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }

            // The form may only be shown once
            if (!consentForm2.showCalled.compareAndSet(false, true)) {
                String reason;
                if (consentForm2.privacyOptionsLoading) {
                    reason = "Privacy options form is being loading. Please try again later.";
                } else {
                    reason = "ConsentForm#show can only be invoked once.";
                }
                FormException error = new FormException(reason, 3);
                // The error is converted but not delivered anywhere. The only effect is the call
                // to the dismiss handler.
                error.toError();
                dismissHandler.onConsentFormDismissed();
                return;
            }

            FormHost host = consentForm2.host;

            FormWindow formWindow = host.formWindow;
            Objects.requireNonNull(formWindow);
            Runnable pageRunnable = new ActionRunnable(2, formWindow);
            host.handler.post(pageRunnable);

            // The hook is registered with the application and also kept in lifecycleCallbacks.
            ActivityHook callback = new ActivityHook(consentForm2, this.activity);
            consentForm2.application.registerActivityLifecycleCallbacks(callback);
            consentForm2.lifecycleCallbacks.set(callback);

            consentForm2.activityHolder.activity = this.activity;

            Dialog dialog = new Dialog(this.activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(host);

            // With this set to false, the back key cannot close the dialog.
            dialog.setCancelable(false);

            Window window = dialog.getWindow();

            // If the dialog has no window, it is abandoned before show: the dismiss handler runs
            // and no form appears.
            if (window == null) {
                FormException error = new FormException("Activity with null windows is passed in.", 3);
                error.toError();
                dismissHandler.onConsentFormDismissed();
                return;
            }

            // A layout of -1 by -1 makes the window fill the screen, and ColorDrawable(0) gives it
            // a transparent background.
            window.setLayout(-1, -1);
            ColorDrawable colorDrawable = new ColorDrawable(0);
            window.setBackgroundDrawable(colorDrawable);
            window.setFlags(16777216, 16777216);

            // Light status bar icons are turned off, through the API 30 helper on R and later and
            // through the older helper below R.
            boolean isLightStatusBar = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompatApi30.setLightStatusBars(window, isLightStatusBar);
            } else {
                WindowCompat.setLightStatusBars(window, isLightStatusBar);
            }

            // Set before show, so the form's dismissal always reaches the handler.
            consentForm2.dismissListener.set(dismissHandler);

            dialog.show();
            consentForm2.dialog = dialog;

            host.sendEvent("UMP_messagePresented", "");
        }

        /**
         * Starts Mobile Ads only when the status after the form is 3. Any other status leaves ads
         * uninitialized for this start.
         */
        public final class FormDismissHandler implements ConsentForm.OnConsentFormDismissedListener {
            private final ConsentFormShowListener listener;

            FormDismissHandler(ConsentFormShowListener listener) {
                this.listener = listener;
            }

            @Override
            public final void onConsentFormDismissed() {
                ConsentFormShowListener listener = this.listener;

                if (listener.activity.consentInfo.getConsentStatus() == 3) {
                    listener.activity.initializeMobileAds();
                }
            }
        }
    }
}
