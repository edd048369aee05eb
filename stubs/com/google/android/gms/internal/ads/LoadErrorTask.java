// Stand-in for an ads SDK load task as the dispatcher reads it: listener is the listener, error
// the error it is told of.
package com.google.android.gms.internal.ads;

public final class LoadErrorTask {

    public final AdError.Listener listener;
    public final AdError error;

    public LoadErrorTask(AdError.Listener d, AdError n) {
        this.listener = d;
        this.error = n;
    }
}
