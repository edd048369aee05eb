// Stand-in for the ads SDK's report event builder: stampTime() stamps its time, setDetail(detail)
// adds its detail, build() builds the event.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class ReportEvent {

    public final Object source;
    public final int type;
    public long time;
    public String detail;

    public ReportEvent(Object source, int type) {
        this.source = source;
        this.type = type;
    }

    public void stampTime() {
        time = System.currentTimeMillis();
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Map<String, Object> build() {
        Map<String, Object> event = new HashMap<>();
        event.put("type", type);
        event.put("time", time);
        event.put("detail", detail);
        return event;
    }
}
