// Stand-in for the consent SDK's (UMP) listener types: OnConsentInfoUpdateSuccessListener is the
// success listener of a consent information update (app.consent.LoadCallback implements it).
package callback;

public final class Callbacks {

    private Callbacks() {
    }

    public interface OnConsentInfoUpdateSuccessListener {
        Object onConsentInfoUpdateSuccess();
    }
}
