// Stand-in for an ads SDK task (ip) as the dispatcher reads it: j.d is the job whose a() it calls.
package com.google.android.gms.internal.ads;

public final class OwnedJobTask {

    public final Owner owner;

    public OwnedJobTask(Owner j) {
        this.owner = j;
    }

    public static final class Owner {
        public final Job job;

        public Owner(Job d) {
            this.job = d;
        }
    }

    public interface Job {
        void run();
    }
}
