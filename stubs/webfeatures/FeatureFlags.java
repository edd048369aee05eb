// Stand-in for the WebView support library's feature list as the ads SDK reads it: the same
// GET_WEB_VIEW_CLIENT feature as WebViewFeatureInternal.GET_WEB_VIEW_CLIENT.
package webfeatures;

import androidx.webkit.internal.WebViewFeatureInternal;

public final class FeatureFlags {

    public static final Features.Feature getWebViewClientFeature =
            (Features.Feature) WebViewFeatureInternal.GET_WEB_VIEW_CLIENT;

    private FeatureFlags() {
    }
}
