// Stand-in for the ads SDK's internal crash-report flags: REPORT_HANDLER_CRASHES says whether
// handler crashes are written to the crash log.
package com.google.android.gms.internal.ads;

public final class CrashReportFlags {

    public static final Flag REPORT_HANDLER_CRASHES = new Flag("report_handler_crashes", Boolean.FALSE);

    private CrashReportFlags() {
    }
}
