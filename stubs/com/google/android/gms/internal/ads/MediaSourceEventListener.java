// Stand-in for the ads SDK's media event listener: onLoadEvent(window, period, event) is told of a
// load event.
package com.google.android.gms.internal.ads;

public interface MediaSourceEventListener {
    void onLoadEvent(Integer window, MediaPeriodId period, LoadEventInfo event);
}
