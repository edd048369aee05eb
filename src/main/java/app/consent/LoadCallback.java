package app.consent;

import callback.Callbacks;

public final class LoadCallback implements Callbacks.OnConsentInfoUpdateSuccessListener {

    public final Object target;

    public LoadCallback(Object target) {
        this.target = target;
    }

    /**
     * Target is the AdsConsentActivity; with consent information updated, its consent form loads.
     */
    @Override
    public Object onConsentInfoUpdateSuccess() {
        // Consent obtained at an earlier start: the form is not shown again, the ads start.
        if (((AdsConsentActivity) target).consentInfo.getConsentStatus() == 3) {
            ((AdsConsentActivity) target).initializeMobileAds();
            return null;
        }
        ((AdsConsentActivity) target).loadConsentForm();
        return null;
    }
}
