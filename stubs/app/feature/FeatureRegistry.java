// Stand-in for the WebView support library's feature registry: every feature adds itself to
// features when it is made. Support is modelled as the framework's: the device's API level is at
// least the feature's.
package app.feature;

import android.os.Build;

import java.util.HashSet;
import java.util.Set;
import androidx.webkit.internal.ConditionallySupportedFeature;

public final class FeatureRegistry {
    public static final Set<ConditionallySupportedFeature> features = new HashSet<>();

    public static class Feature implements ConditionallySupportedFeature {
        public final String name;
        public final int minSdk;

        public Feature(String name, int minSdk) {
            this.name = name;
            this.minSdk = minSdk;
            features.add(this);
        }

        @Override
        public String getPublicFeatureName() {
            return name;
        }

        @Override
        public boolean isSupported() {
            return Build.VERSION.SDK_INT >= minSdk;
        }
    }
}
