// Stand-in for the consent SDK's (UMP) ConsentInformation. An update always succeeds: the status
// becomes "required" unless consent was obtained before, the form loader gets that status cached
// (so a form can always be built), and the success listener runs on the main thread.
package consentform;

import android.app.Activity;

import callback.Callbacks;
import eligibility.CompatibilityState;
import errors.AdErrorHandler;

public final class ConsentInfo {

    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_REQUIRED = 2;
    public static final int STATUS_OBTAINED = 3;

    public final Object lock = new Object();
    public final ConsentState state;
    public final FormResult formStore;
    public boolean infoRequested;

    ConsentInfo(ConsentState state, FormResult formStore) {
        this.state = state;
        this.formStore = formStore;
    }

    public void requestUpdate(Activity activity, CompatibilityState parameters,
            Callbacks.ResultCallback onSuccess, AdErrorHandler onFailure) {
        synchronized (lock) {
            infoRequested = true;
        }
        int status = state.getStatus();
        if (status != STATUS_OBTAINED) {
            status = STATUS_REQUIRED;
            state.setStatus(status);
        }
        formStore.cachedStatus.set(new ConsentStatus(status));
        ConsentLogger.mainHandler.post(onSuccess::onLoaded);
    }

    public int getStatus() {
        return state.getStatus();
    }
}
