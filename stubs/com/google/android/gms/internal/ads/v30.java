// Stand-in for one of the ads SDK's media sample queues (v30): o(reset) empties it; A and f are
// its current format and its source.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public final class v30 {

    public final ArrayDeque<Object> samples = new ArrayDeque<>();
    public Object A;
    public Object f;

    public void o(boolean reset) {
        samples.clear();
        if (reset) {
            A = null;
        }
    }
}
