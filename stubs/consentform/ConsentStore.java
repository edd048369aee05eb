// Stand-in for the consent SDK's (UMP) store of values shared through the app's default
// preferences: clearValues removes the named keys.
package consentform;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

public final class ConsentStore {

    private ConsentStore() {
    }

    public static void clearValues(Context context, Set<String> keys) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
