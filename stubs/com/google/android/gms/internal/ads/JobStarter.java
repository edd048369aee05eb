// Stand-in for an ads SDK component whose start() starts its one job.
package com.google.android.gms.internal.ads;

public final class JobStarter {

    public final Runnable job;

    public JobStarter(Runnable job) {
        this.job = job;
    }

    public void start() {
        job.run();
    }
}
