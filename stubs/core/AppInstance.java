// Stand-in for the ads SDK's internal singleton of shared services, as far as ads/support uses
// them: the intent helper, the layout tracker, the share gate and the app state (context,
// exception reports).
package core;

import android.content.Context;
import android.util.Log;

import ads.support.IntentUtil;
import ads.support.UrlGate;
import com.google.android.gms.internal.ads.LayoutTracker;

public final class AppInstance {

    public static final AppInstance instance = new AppInstance();

    public final IntentUtil intentUtil = new IntentUtil();
    public final LayoutTracker layoutTracker = new LayoutTracker();
    public final AppState appState = new AppState();
    public final UrlGate urlGate = new UrlGate();
    /** Takes the touches the ads SDK samples for its click signals; there is no SDK here to use them. */
    public final TouchHandler handler = new TouchHandler();

    private AppInstance() {
    }

    public static final class TouchHandler {
        public void handle(Object data) {
        }
    }

    public static final class AppState {

        public Context context;

        public void reportException(String where, Throwable error) {
            Log.e("Ads", "Exception in " + where, error);
        }
    }
}
