// Stand-in for the ads SDK's ad loader: listener is told when it is destroyed (onDestroyed()),
// state is its state.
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
