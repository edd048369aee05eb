// Stand-in for the consent SDK's (UMP) component root: one consent information object and one
// form loader per application.
package consentform;

import android.content.Context;

public final class ConsentComponents {

    private static ConsentComponents instance;

    private final Context appContext;
    private final ConsentInformation consentInfo;
    private final FormLoader formLoader;

    private ConsentComponents(Context appContext) {
        this.appContext = appContext;
        ConsentState state = new ConsentState(appContext);
        this.formLoader = new FormLoader(state);
        this.consentInfo = new ConsentInformation(state, formLoader);
    }

    public static synchronized ConsentComponents get(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new ConsentComponents(appContext);
        }
        return instance;
    }

    public ConsentInformation getConsentInfo() {
        return consentInfo;
    }

    public FormLoader getFormLoader() {
        return formLoader;
    }
}
