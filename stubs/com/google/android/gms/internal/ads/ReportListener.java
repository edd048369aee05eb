// Stand-in for the ads SDK's report listener (WI): a(event) takes an event, h() sends what it
// has taken.
package com.google.android.gms.internal.ads;

public interface ReportListener {
    void addEvent(ReportEvent event);

    void flush();
}
