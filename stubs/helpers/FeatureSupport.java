// Stand-in for the WebView support library's feature check: isFeatureEnabled(name) asks the same
// feature registry (app.feature) through ParcelUtils.isFeatureEnabled.
package helpers;

import anim.tween.ParcelUtils;

public final class FeatureSupport {

    private FeatureSupport() {
    }

    public static boolean isFeatureEnabled(String name) {
        return ParcelUtils.isFeatureEnabled(name);
    }
}
