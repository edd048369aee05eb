// Stand-in for an ads SDK load task as the dispatcher reads it: listener is the listener told of
// its failure.
package com.google.android.gms.internal.ads;

public final class FailedLoadTask {

    public final AdError.Listener listener;

    public FailedLoadTask(AdError.Listener d) {
        this.listener = d;
    }
}
