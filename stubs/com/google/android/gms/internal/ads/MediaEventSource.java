// Stand-in for an ads SDK media source: owner.listener is the listener its events go to.
package com.google.android.gms.internal.ads;

public final class MediaEventSource {

    public final Owner owner;

    public MediaEventSource(Owner k) {
        this.owner = k;
    }

    public static final class Owner {
        public final MediaSourceEventListener listener;

        public Owner(MediaSourceEventListener h) {
            this.listener = h;
        }
    }
}
