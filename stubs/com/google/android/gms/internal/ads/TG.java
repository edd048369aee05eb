// Stand-in for an ads SDK load task (TG) as the dispatcher reads it: d is the listener, n the
// error it is told of.
package com.google.android.gms.internal.ads;

public final class TG {

    public final gI.Listener d;
    public final gI n;

    public TG(gI.Listener d, gI n) {
        this.d = d;
        this.n = n;
    }
}
