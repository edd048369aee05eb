// Stand-in for an ads SDK task (ip) as the dispatcher reads it: j.d is the job whose a() it calls.
package com.google.android.gms.internal.ads;

public final class ip {

    public final Owner j;

    public ip(Owner j) {
        this.j = j;
    }

    public static final class Owner {
        public final Job d;

        public Owner(Job d) {
            this.d = d;
        }
    }

    public interface Job {
        void a();
    }
}
