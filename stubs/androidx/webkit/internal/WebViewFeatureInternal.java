// Stand-in for the WebView support library's feature list: the features the code asks about by
// name, registered when this class is first read.
package androidx.webkit.internal;

import app.feature.FeatureRegistry;

public final class WebViewFeatureInternal {
    public static final FeatureRegistry.Feature GET_WEB_VIEW_CLIENT = new webfeatures.Features.Feature("GET_WEB_VIEW_CLIENT", 26);
}
