// Stand-in for an ads SDK media task (V00): b is the player whose k() it calls.
package com.google.android.gms.internal.ads;

public final class V00 {

    public final Player b;

    public V00(Player b) {
        this.b = b;
    }

    public interface Player {
        void k();
    }
}
