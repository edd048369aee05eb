// Stand-in for the WebView support library's feature check: isFeatureSupported(name) asks the same
// feature registry (app.feature) through ParcelUtils.isFeatureEnabled.
package androidx.webkit;

import anim.tween.ParcelUtils;

public final class WebViewFeature {

    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String name) {
        return ParcelUtils.isFeatureEnabled(name);
    }
}
