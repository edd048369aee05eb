// Stand-in for the ads SDK's FullScreenContentCallback under the second name the code uses; it is
// app.callbacks.ActionCallbacks.
package callbacks;

public abstract class ActionCallbacks extends app.callbacks.ActionCallbacks {

    public ActionCallbacks(int unused) {
        super(unused);
    }
}
