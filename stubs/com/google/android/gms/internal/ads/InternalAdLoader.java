// Stand-in for the ads SDK's ad loader (ju): l is told when it is destroyed (f()), k is its state.
package com.google.android.gms.internal.ads;

public final class InternalAdLoader {

    public final Listener listener;
    public final AdLoaderState state = new AdLoaderState();

    public InternalAdLoader(Listener l) {
        this.listener = l;
    }

    public interface Listener {
        void onDestroyed();
    }
}
