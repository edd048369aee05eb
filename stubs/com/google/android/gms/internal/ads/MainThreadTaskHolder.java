// Stand-in for an ads SDK task holder: task is the task to run on the main thread, posted says it
// was handed on.
package com.google.android.gms.internal.ads;

public final class MainThreadTaskHolder {

    public final Runnable task;
    public boolean posted;

    public MainThreadTaskHolder(Runnable l) {
        this.task = l;
    }
}
