// Stand-in for the ads SDK's ad loader (ju): l is told when it is destroyed (f()), k is its state.
package com.google.android.gms.internal.ads;

public final class ju {

    public final Listener l;
    public final nu k = new nu();

    public ju(Listener l) {
        this.l = l;
    }

    public interface Listener {
        void f();
    }
}
