// Stand-in for the consent SDK's (UMP) internal form error; toError() gives the public error
// (com.google.android.ump.FormError, whose message field holds the message).
package consentform;

import com.google.android.ump.FormError;

public final class FormException extends Exception {

    public final int code;

    public FormException(String message, int code) {
        super(message);
        this.code = code;
    }

    public FormError toError() {
        return new FormError(getMessage());
    }
}
