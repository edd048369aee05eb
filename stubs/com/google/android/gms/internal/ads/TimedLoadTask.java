// Stand-in for an ads SDK load task: source the ad source, timeoutScheduler the scheduler of
// timeouts, callbackExecutor the executor its callbacks run on.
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
