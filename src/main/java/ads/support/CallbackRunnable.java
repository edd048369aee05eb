/*
 * Runs one of four jobs on its payload, chosen by an int kind, so one Runnable type can be posted
 * for different work. Kind 0 shows a share dialog. Kind 1 installs a DelegatingWebViewClient on
 * its WebView and keeps any earlier client as its delegate. Kind 2 runs a deferred task, and any
 * other kind pauses the remote ad behind an AdContainerView. The payload must match the kind or
 * the cast throws ClassCastException.
 */
package ads.support;

import android.os.Build;
import android.os.RemoteException;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.internal.ads.CrashReporter;

import core.AppInstance;
import deferred.DeferredTask;
import androidx.webkit.WebViewFeature;
import logging.Logger;
import remote.AdController;
import remote.RemoteAdManager;
import views.AdContainerView;
import androidx.webkit.WebViewCompat;
import webfeatures.FeatureFlags;
import webfeatures.Features;
import androidx.webkit.internal.ApiHelperForO;
import webview.DelegatingWebViewClient;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run(); every value other than 0, 1 and 2 falls to the pause branch.
     */
    public final int kind;
    public final Object payload;

    public CallbackRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object p = this.payload;
        switch (kind) {
            case 0:
                ShareData share = (ShareData) p;
                share.showDialog(share.context);
                return;
            case 1: {
                DelegatingWebViewClient webClient = (DelegatingWebViewClient) p;
                // Acts only as a null check: a null payload throws NullPointerException before the
                // WebView is touched.
                webClient.getClass();
                int sdk;
                try {
                    // If this lookup throws IllegalStateException, the run ends without reading or
                    // changing the WebView's client.
                    IntentUtil intentUtil = AppInstance.instance.intentUtil;
                    sdk = Build.VERSION.SDK_INT;
                } catch (IllegalStateException ex) {
                    return;
                }
                WebView wv = webClient.webView;
                WebViewClient client;
                try {
                    // API 26 and up reads the current client from the platform; older versions go
                    // through androidx.webkit.
                    if (sdk >= Build.VERSION_CODES.O) {
                        client = wv.getWebViewClient();
                    } else {
                        // Without the GET_WEB_VIEW_CLIENT feature the lookup is abandoned, and the
                        // outer catch turns that into a silent return.
                        if (!WebViewFeature.isFeatureSupported("GET_WEB_VIEW_CLIENT")) {
                            throw new IllegalStateException("getWebViewClient not supported");
                        }
                        try {
                            int ver = WebViewCompat.version;
                            Features.Feature flag = FeatureFlags.getWebViewClientFeature;
                            // Prefers the framework implementation, then the WebView APK provider;
                            // if neither supports the call, UnsupportedOperationException is
                            // thrown.
                            if (flag.isSupportedByFramework()) {
                                client = ApiHelperForO.getWebViewClient(wv);
                            } else if (!flag.isSupportedByWebView()) {
                                throw new UnsupportedOperationException(
                                        "This method is not supported by the current version of the framework and the current WebView APK");
                            } else {
                                client = WebViewCompat.getProvider(wv).delegate.getWebViewClient();
                            }
                        } catch (RuntimeException ex) {
                            // Every RuntimeException from the compat path, including the
                            // unsupported case, is reported under this tag and rethrown as
                            // IllegalStateException, so the outer catch returns.
                            AppInstance.instance.appState.reportException("AdUtil.getWebViewClient", ex);
                            throw new IllegalStateException("getWebViewClient not supported");
                        }
                    }
                } catch (IllegalStateException ex) {
                    return;
                }
                // Going on when this client is already installed would make it its own delegate,
                // so the run stops here.
                if (client == webClient) {
                    return;
                }
                // Keep the previous client so calls can be forwarded to it
                if (client != null) {
                    webClient.delegate = client;
                }
                // The delegate is stored before the swap, so it is in place as soon as the WebView
                // starts calling webClient; onAttached runs only after the swap.
                wv.setWebViewClient(webClient);
                webClient.onAttached();
                return;
            }
            case 2:
                ((DeferredTask) p).runDeferred();
                return;
            default: {
                // Any kind other than 0, 1 or 2 lands here, and the payload must then be an
                // AdContainerView.
                AdContainerView banner = (AdContainerView) p;
                try {
                    AdController adObj = banner.controller;
                    // Null check on the controller; the NullPointerException it throws is caught
                    // by neither handler below.
                    adObj.getClass();
                    try {
                        RemoteAdManager remote = adObj.remote;
                        // A null remote manager means nothing is paused and no error is raised.
                        if (remote != null) {
                            remote.pause();
                        }
                    } catch (RemoteException e) {
                        // A RemoteException from the pause is only logged; the run still returns
                        // normally.
                        Logger.error("#007 Could not call remote method.", e);
                    }
                } catch (IllegalStateException stateException) {
                    // An IllegalStateException is passed to CrashReporter.getInstance(...).report under the
                    // "BaseAdView.pause" tag.
                    CrashReporter.getInstance(banner.getContext()).report("BaseAdView.pause", stateException);
                }
                return;
            }
        }
    }
}
