// Stand-in for the ads SDK's logger: messages go to the Android log under the tag "Ads"; long
// ones are cut by splitter.
package logging;

import android.util.Log;

import com.google.android.gms.internal.ads.Splitter;
import com.google.android.gms.internal.ads.FixedLengthSplitStrategy;

public class Logger {

    static final String TAG = "Ads";

    /** Cuts long messages into pieces the Android log takes whole. */
    public static final Splitter splitter = new Splitter(new FixedLengthSplitStrategy(4000));

    public static boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
