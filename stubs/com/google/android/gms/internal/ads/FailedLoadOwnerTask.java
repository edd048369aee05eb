// Stand-in for an ads SDK load task as the dispatcher reads it: owner.listener is the listener
// told of its failure.
package com.google.android.gms.internal.ads;

public final class FailedLoadOwnerTask {

    public final Owner owner;

    public FailedLoadOwnerTask(Owner d) {
        this.owner = d;
    }

    public static final class Owner {
        public final AdError.Listener listener;

        public Owner(AdError.Listener c) {
            this.listener = c;
        }
    }
}
