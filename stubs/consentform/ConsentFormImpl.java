// Stand-in for the consent SDK's (UMP) consent form. load() prepares the form's view (FormHost)
// and hands the form to the success listener on the main thread; the activity shows it in a
// dialog. Once the message is presented, the user agrees (FormWindow): the status becomes
// "obtained" (3), the dialog closes and the dismiss listener runs.
package consentform;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.OnConsentFormLoadFailureListener;
import com.google.android.ump.OnConsentFormLoadSuccessListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormImpl implements ConsentForm {

    public final AtomicBoolean showCalled = new AtomicBoolean(false);
    public boolean privacyOptionsLoading;
    public final Application application;
    public final AtomicReference<Application.ActivityLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final AtomicReference<ConsentForm.OnConsentFormDismissedListener> dismissListener = new AtomicReference<>();
    public Dialog dialog;
    public FormHost host;

    private final ConsentState state;
    private final FormLoader loader;

    ConsentFormImpl(ConsentState state, FormLoader loader) {
        this.state = state;
        this.loader = loader;
        this.application = (Application) state.appContext;
    }

    /** The stand-in's form always loads; onFailed is never called. */
    public void load(OnConsentFormLoadSuccessListener onLoaded, OnConsentFormLoadFailureListener onFailed) {
        host = new FormHost(application, this);
        loader.cachedForm.set(this);
        ConsentThreads.mainHandler.post(() -> onLoaded.onConsentFormLoadSuccess(this));
    }

    /** The stand-in's form is ready as soon as it is made, so a listener runs at once. */
    public void addListener(Runnable listener, java.util.concurrent.Executor executor) {
        executor.execute(listener);
    }

    /** The user's answer on the form: consent to ads. */
    void agree() {
        state.setStatus(ConsentInformation.STATUS_OBTAINED);
        loader.cachedStatus.set(new ConsentStatus(ConsentInformation.STATUS_OBTAINED));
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
        ConsentForm.OnConsentFormDismissedListener listener = dismissListener.getAndSet(null);
        if (listener != null) {
            listener.onConsentFormDismissed();
        }
    }

    public static final class ActivityHolder {
        public Activity activity;
    }
}
