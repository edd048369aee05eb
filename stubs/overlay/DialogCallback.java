// Stand-in for the ads SDK's dialog callback: the ad's dialog was dismissed.
package overlay;

public interface DialogCallback {
    void onDismissed();
}
