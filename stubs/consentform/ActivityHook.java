// Stand-in for the consent SDK's (UMP) activity hook: when the activity that shows the form is
// destroyed, the form closes without consent.
package consentform;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityHook implements Application.ActivityLifecycleCallbacks {

    private final ConsentFormImpl form;
    private final Activity activity;

    public ActivityHook(ConsentFormImpl form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            form.close();
        }
    }

    @Override
    public void onActivityCreated(Activity created, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity started) {
    }

    @Override
    public void onActivityResumed(Activity resumed) {
    }

    @Override
    public void onActivityPaused(Activity paused) {
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
    }
}
