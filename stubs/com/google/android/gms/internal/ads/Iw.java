// Stand-in for an ads SDK component (Iw) whose a() starts its one job.
package com.google.android.gms.internal.ads;

public final class Iw {

    public final Runnable job;

    public Iw(Runnable job) {
        this.job = job;
    }

    public void a() {
        job.run();
    }
}
