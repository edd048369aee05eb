// Stand-in for the WebView support library's feature type (Features.Feature): a feature of the
// app.feature registry that also says whether the framework or the installed WebView supports
// it. No WebView support provider is present, so only the framework can.
package webfeatures;

import app.feature.FeatureRegistry;

public final class Features {

    private Features() {
    }

    public static class Feature extends FeatureRegistry.Feature {

        public Feature(String name, int minSdk) {
            super(name, minSdk);
        }

        public boolean isSupportedByFramework() {
            return isSupported();
        }

        public boolean isSupportedByWebView() {
            return false;
        }
    }
}
