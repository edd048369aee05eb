package ads.support;

import android.util.Log;

import com.google.android.gms.internal.ads.Splitter;
import com.google.android.gms.internal.ads.FixedLengthSplitStrategy;
import com.google.android.gms.internal.ads.LoggingFlags;

import logging.Logger;

import java.util.Iterator;

public final class AdLog extends Logger {

    /**
     * Writes nothing unless isLoggingEnabled() holds. Messages of up to 4000 characters are logged
     * in one call.
     */
    public static void logChunked(String message) {
        if (isLoggingEnabled()) {
            // If string is null or at most 4000 chars, log directly
            if ((message == null || message.length() <= 4000)) {
                Log.v("Ads", message);
            } else {
                // Long messages are logged in chunks; the first uses the main tag
                Splitter splitter = Logger.splitter;
                // The pieces come from the shared Logger.splitter, in order.
                Iterator<String> it = splitter.strategy.iterator(splitter, message);
                boolean first = true;
                while (it.hasNext()) {
                    if (first) {
                        Log.v("Ads", it.next());
                        first = false;
                        continue;
                    }
                    Log.v("Ads-cont", it.next());
                }
            }
        }
    }

    public static void logWithThrowable(String message, Throwable throwable) {
        if (isLoggingEnabled()) {
            Log.v("Ads", message, throwable);
        }
    }

    /**
     * Both Logger.isLoggable(2) and the LoggingFlags.VERBOSE_LOGGING flag must be true. The flag value must be a Boolean
     * or the cast fails.
     */
    public static boolean isLoggingEnabled() {
        return Logger.isLoggable(2) && ((Boolean) LoggingFlags.VERBOSE_LOGGING.get()).booleanValue();
    }
}
