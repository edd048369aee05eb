// Stand-in for the consent SDK's (UMP) thread helper: the handler of the main thread, where every
// consent callback runs.
package consentform;

import android.os.Handler;
import android.os.Looper;

public final class ConsentThreads {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ConsentThreads() {
    }
}
