// Stand-in for an ads SDK task as the dispatcher reads it: owner.job is the job whose run() it
// calls.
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
