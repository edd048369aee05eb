// Stand-in for the WebView support library's feature list: the features the code asks about by
// name, registered when this class is first read.
package app.feature;

public final class FeatureFlags {
    public static final FeatureRegistry.Feature defaultFeature = new webfeatures.Features.Feature("GET_WEB_VIEW_CLIENT", 26);
}
