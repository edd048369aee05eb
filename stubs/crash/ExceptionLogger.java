// Stand-in for the ads SDK's crash log: the error goes to the Android log.
package crash;

import android.content.Context;
import android.util.Log;

public final class ExceptionLogger {

    private ExceptionLogger() {
    }

    public static void log(Context context, Throwable error) {
        Log.e("Ads", "Crash in " + context.getPackageName(), error);
    }
}
