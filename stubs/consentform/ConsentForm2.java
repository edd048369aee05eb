// Stand-in for the consent SDK's (UMP) consent form. load() prepares the form's view (FormHost)
// and hands the form to the success listener on the main thread; the activity shows it in a
// dialog. Once the message is presented, the user agrees (FormWindow): the status becomes
// "obtained" (3), the dialog closes and the dismiss listener runs.
package consentform;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import eligibility.ConsentForm;
import eligibility.PackageListener;
import eligibility.ResultListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentForm2 implements ConsentForm {

    public final AtomicBoolean showCalled = new AtomicBoolean(false);
    public boolean privacyOptionsLoading;
    public final Application application;
    public final AtomicReference<Application.ActivityLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final AtomicReference<ConsentForm.DismissListener> dismissListener = new AtomicReference<>();
    public Dialog dialog;
    public FormHost host;

    private final ConsentState state;
    private final FormResult loader;

    ConsentForm2(ConsentState state, FormResult loader) {
        this.state = state;
        this.loader = loader;
        this.application = (Application) state.appContext;
    }

    /** The stand-in's form always loads; onFailed is never called. */
    public void load(ResultListener onLoaded, PackageListener onFailed) {
        host = new FormHost(application, this);
        loader.cachedForm.set(this);
        ConsentLogger.mainHandler.post(() -> onLoaded.onResult(this));
    }

    /** The stand-in's form is ready as soon as it is made, so a listener runs at once. */
    public void addListener(Runnable listener, java.util.concurrent.Executor executor) {
        executor.execute(listener);
    }

    /** The user's answer on the form: consent to ads. */
    void agree() {
        state.setStatus(ConsentInfo.STATUS_OBTAINED);
        loader.cachedStatus.set(new ConsentStatus(ConsentInfo.STATUS_OBTAINED));
        close();
    }

    /** Closes the dialog, drops the activity hook and reports the dismissal once. */
    void close() {
        Dialog shown = dialog;
        dialog = null;
        if (shown != null) {
            shown.dismiss();
        }
        Application.ActivityLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        activityHolder.activity = null;
        ConsentForm.DismissListener listener = dismissListener.getAndSet(null);
        if (listener != null) {
            listener.onFormDismissed();
        }
    }

    public static final class ActivityHolder {
        public Activity activity;
    }
}
