// Stand-in for an ads SDK load task (rD) as the dispatcher reads it: d.c is the listener told of
// its failure.
package com.google.android.gms.internal.ads;

public final class rD {

    public final Owner d;

    public rD(Owner d) {
        this.d = d;
    }

    public static final class Owner {
        public final gI.Listener c;

        public Owner(gI.Listener c) {
            this.c = c;
        }
    }
}
