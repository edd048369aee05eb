// Stand-in for the ads SDK's media player (l30): z its sample queues, s its loader; x() releases
// the player (empties the queues).
package com.google.android.gms.internal.ads;

public final class l30 implements E40 {

    public v30[] z = new v30[0];
    public Object s = new y20();

    public void x() {
        for (v30 queue : z) {
            queue.o(false);
        }
    }
}
