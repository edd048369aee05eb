// Stand-in for the ads SDK's internal crash reporter: getInstance(context) gives the reporter,
// report(where, error) writes the error to the Android log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class CrashReporter {

    private static final CrashReporter instance = new CrashReporter();

    private CrashReporter() {
    }

    public static CrashReporter getInstance(Context context) {
        return instance;
    }

    public void report(String where, Throwable error) {
        Log.e("Ads", "Exception in " + where, error);
    }
}
