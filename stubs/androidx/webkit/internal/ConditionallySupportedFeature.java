// Stand-in for the WebView support library's feature interface: a feature's public name and
// whether this device supports it.
package androidx.webkit.internal;

public interface ConditionallySupportedFeature {
    String getPublicFeatureName();

    boolean isSupported();
}
