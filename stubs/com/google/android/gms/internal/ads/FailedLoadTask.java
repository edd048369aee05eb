// Stand-in for an ads SDK load task (BH) as the dispatcher reads it: d is the listener told of
// its failure.
package com.google.android.gms.internal.ads;

public final class FailedLoadTask {

    public final AdError.Listener listener;

    public FailedLoadTask(AdError.Listener d) {
        this.listener = d;
    }
}
