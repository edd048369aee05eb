// Stand-in for an ads SDK load task (BH) as the dispatcher reads it: d is the listener told of
// its failure.
package com.google.android.gms.internal.ads;

public final class BH {

    public final gI.Listener d;

    public BH(gI.Listener d) {
        this.d = d;
    }
}
