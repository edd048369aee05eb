// Stand-in for the consent SDK's (UMP) public ConsentForm interface. consentform.ConsentFormImpl is
// its implementation; the activity shows the form itself and listens for its dismissal.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed();
    }
}
