// Stand-in for an ads SDK component whose start() starts its one job.
package com.google.android.gms.internal.ads;

public final class JobComponent {

    public final Runnable job;

    public JobComponent(Runnable job) {
        this.job = job;
    }

    public void start() {
        job.run();
    }
}
