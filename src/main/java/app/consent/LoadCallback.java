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
        // Consent obtained at an earlier start: the form is not shown again, the ads start.
        if (((AdsConsentActivity) target).consentInfo.getStatus() == 3) {
            ((AdsConsentActivity) target).initializeMobileAds();
            return null;
        }
        ((AdsConsentActivity) target).loadConsentForm();
        return null;
    }
}
