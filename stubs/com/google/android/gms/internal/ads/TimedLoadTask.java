// Stand-in for an ads SDK load task (mB): b the ad source, e the scheduler of timeouts, c the
// executor its callbacks run on.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class TimedLoadTask {

    public final AdSource source;
    public final ScheduledExecutorService timeoutScheduler;
    public final Executor callbackExecutor;

    public TimedLoadTask(AdSource b, ScheduledExecutorService e, Executor c) {
        this.source = b;
        this.timeoutScheduler = e;
        this.callbackExecutor = c;
    }
}
