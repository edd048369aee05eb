// Stand-in for an ads SDK media source (PZ): k.h is the listener its events go to.
package com.google.android.gms.internal.ads;

public final class PZ {

    public final Owner k;

    public PZ(Owner k) {
        this.k = k;
    }

    public static final class Owner {
        public final b30 h;

        public Owner(b30 h) {
            this.h = h;
        }
    }
}
