// Stand-in for the consent SDK's (UMP) form page. open() shows it in its view; once the message
// is reported presented, the page answers as a user who agrees would.
package consentform;

import android.view.View;

public final class FormWindow {

    private final ConsentFormImpl form;
    private final FormHost host;
    private boolean opened;

    FormWindow(ConsentFormImpl form, FormHost host) {
        this.form = form;
        this.host = host;
    }

    public void open() {
        opened = true;
        host.setVisibility(View.VISIBLE);
    }

    void onEvent(String event) {
        if (opened && "UMP_messagePresented".equals(event)) {
            form.agree();
        }
    }
}
