// Stand-in for one of the ads SDK's media sample queues: reset(reset) empties it; format and
// source are its current format and its source.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public final class SampleQueue {

    public final ArrayDeque<Object> samples = new ArrayDeque<>();
    public Object format;
    public Object source;

    public void reset(boolean reset) {
        samples.clear();
        if (reset) {
            format = null;
        }
    }
}
