package app.consent;

import callback.Callbacks;

public final class LoadCallback implements Callbacks.ResultCallback {

    public final Object target;

    public LoadCallback(Object target) {
        this.target = target;
    }

    /**
     * Target is the AdsConsentActivity; with consent information updated, its consent form loads.
     */
    @Override
    public Object onLoaded() {
        ((AdsConsentActivity) target).loadConsentForm();
        return null;
    }
}
