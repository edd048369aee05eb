// Stand-in for the ads SDK's FullScreenContentCallback under the second name the code uses; it is
// app.callbacks.ActionCallbacks.
package callbacks;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class ActionCallbacks extends FullScreenContentCallback {

    public ActionCallbacks(int unused) {
        super(unused);
    }
}
