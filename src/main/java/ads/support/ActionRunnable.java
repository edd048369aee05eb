package ads.support;

import android.app.Activity;

/**
 * A task for the Android UI thread, picked by kind. Kind 3: the back key on the title screen
 * leaves the game (the activity finishes).
 */
public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Activity activity;

    public ActionRunnable(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (kind == 3) {
            activity.finish();
        }
    }
}
