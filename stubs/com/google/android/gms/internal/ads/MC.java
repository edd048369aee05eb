// Stand-in for an ads SDK component (MC) whose h() starts its one job.
package com.google.android.gms.internal.ads;

public final class MC {

    public final Runnable job;

    public MC(Runnable job) {
        this.job = job;
    }

    public void h() {
        job.run();
    }
}
