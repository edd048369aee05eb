// Stand-in for the consent SDK's (UMP) ConsentInformation. An update always succeeds: the status
// becomes "required" unless consent was obtained before, the form loader gets that status cached
// (so a form can always be built), and the success listener runs on the main thread.
package consentform;

import android.app.Activity;

import callback.Callbacks;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.OnConsentInfoUpdateFailureListener;

public final class ConsentInformation {

    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_REQUIRED = 2;
    public static final int STATUS_OBTAINED = 3;

    public final Object lock = new Object();
    public final ConsentState state;
    public final FormLoader formStore;
    public boolean infoRequested;

    ConsentInformation(ConsentState state, FormLoader formStore) {
        this.state = state;
        this.formStore = formStore;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            Callbacks.OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        synchronized (lock) {
            infoRequested = true;
        }
        int status = state.getStatus();
        if (status != STATUS_OBTAINED) {
            status = STATUS_REQUIRED;
            state.setStatus(status);
        }
        formStore.cachedStatus.set(new ConsentStatus(status));
        ConsentThreads.mainHandler.post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public int getConsentStatus() {
        return state.getStatus();
    }
}
