// Stand-in for the consent SDK's (UMP) internal form error; toError() gives the public error
// (eligibility.PackageWrapper, whose packageName field holds the message).
package consentform;

import eligibility.PackageWrapper;

public final class FormError extends Exception {

    public final int code;

    public FormError(String message, int code) {
        super(message);
        this.code = code;
    }

    public PackageWrapper toError() {
        return new PackageWrapper(getMessage());
    }
}
