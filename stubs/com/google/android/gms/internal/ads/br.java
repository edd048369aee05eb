// Stand-in for an ads SDK task holder (br): l is the task to run on the main thread, q says it
// was handed on.
package com.google.android.gms.internal.ads;

public final class br {

    public final Runnable l;
    public boolean q;

    public br(Runnable l) {
        this.l = l;
    }
}
