// Stand-in for the consent SDK's (UMP) stored state: the SDK's own preferences file holds the
// consent status under "consent_status"; writtenKeys names values written to the app's default
// preferences (ConsentStore.clearValues removes them).
package consentform;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

public final class ConsentState {

    static final String STATUS_KEY = "consent_status";

    public final Context appContext;
    public final SharedPreferences preferences;
    public final HashSet<String> writtenKeys = new HashSet<>();

    ConsentState(Context appContext) {
        this.appContext = appContext;
        this.preferences = appContext.getSharedPreferences("consent_sdk_state", Context.MODE_PRIVATE);
    }

    int getStatus() {
        return preferences.getInt(STATUS_KEY, ConsentInformation.STATUS_UNKNOWN);
    }

    void setStatus(int status) {
        preferences.edit().putInt(STATUS_KEY, status).apply();
    }
}
