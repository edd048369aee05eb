// Stand-in for the consent SDK's (UMP) emulator check: an emulator (or the Robolectric runtime)
// always counts as a test device for the consent debug settings.
package platform;

import android.os.Build;

public final class DebugFlags {

    private DebugFlags() {
    }

    public static boolean isEnabled() {
        String fingerprint = Build.FINGERPRINT;
        return fingerprint != null && (fingerprint.startsWith("generic") || fingerprint.startsWith("robolectric"));
    }
}
