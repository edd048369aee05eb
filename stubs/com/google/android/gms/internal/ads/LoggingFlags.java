// Stand-in for the ads SDK's internal logging flags: VERBOSE_LOGGING says whether verbose ad
// logging is on.
package com.google.android.gms.internal.ads;

public final class LoggingFlags {

    public static final Flag VERBOSE_LOGGING = new Flag("verbose_logging", Boolean.FALSE);

    private LoggingFlags() {
    }
}
