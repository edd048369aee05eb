// Stand-in for the WebView support library's feature interface: a feature's public name and
// whether this device supports it.
package app.feature;

public interface Feature {
    String getName();

    boolean isEnabled();
}
