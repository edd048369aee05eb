// Stand-in for the consent SDK's (UMP) component root: one consent information object and one
// form loader per application.
package consentform;

import android.content.Context;

public final class ConsentComponents {

    private static ConsentComponents instance;

    private final Context appContext;
    private final ConsentInfo consentInfo;
    private final FormResult formLoader;

    private ConsentComponents(Context appContext) {
        this.appContext = appContext;
        ConsentState state = new ConsentState(appContext);
        this.formLoader = new FormResult(state);
        this.consentInfo = new ConsentInfo(state, formLoader);
    }

    public static synchronized ConsentComponents get(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new ConsentComponents(appContext);
        }
        return instance;
    }

    public ConsentInfo getConsentInfo() {
        return consentInfo;
    }

    public FormResult getFormLoader() {
        return formLoader;
    }
}
