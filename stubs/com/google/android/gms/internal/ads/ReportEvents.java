// Stand-in for the ads SDK's report helpers: newEvent(source, type) starts an event.
package com.google.android.gms.internal.ads;

public final class ReportEvents {

    private ReportEvents() {
    }

    public static ReportEvent newEvent(Object source, int type) {
        return new ReportEvent(source, type);
    }
}
