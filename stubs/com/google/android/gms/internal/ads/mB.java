// Stand-in for an ads SDK load task (mB): b the ad source, e the scheduler of timeouts, c the
// executor its callbacks run on.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class mB {

    public final eB b;
    public final ScheduledExecutorService e;
    public final Executor c;

    public mB(eB b, ScheduledExecutorService e, Executor c) {
        this.b = b;
        this.e = e;
        this.c = c;
    }
}
