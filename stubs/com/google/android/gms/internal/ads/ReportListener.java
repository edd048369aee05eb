// Stand-in for the ads SDK's report listener: addEvent(event) takes an event, flush() sends what
// it has taken.
package com.google.android.gms.internal.ads;

public interface ReportListener {
    void addEvent(ReportEvent event);

    void flush();
}
