// Stand-in for the ads SDK's client-side logger: messages go to the Android log under "Ads".
package client;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void log(String message) {
        Log.w("Ads", message);
    }

    public static void logException(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
