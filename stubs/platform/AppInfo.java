// Stand-in for the consent SDK's (UMP) device helper that ConsentDebugSettings.Builder asks for
// the name a test-device list is matched against.
package platform;

import android.content.Context;

public final class AppInfo {

    private AppInfo() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
