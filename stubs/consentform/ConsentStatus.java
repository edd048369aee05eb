// Stand-in for the consent SDK's (UMP) cached answer of a consent information update: the consent
// status a form is built for (0 unknown, 1 not required, 2 required, 3 obtained).
package consentform;

public final class ConsentStatus {

    public final int value;

    public ConsentStatus(int value) {
        this.value = value;
    }
}
