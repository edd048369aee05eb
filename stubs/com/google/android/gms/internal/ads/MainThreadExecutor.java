// Stand-in for the ads SDK's main-thread executor: execute(task) runs the task on the main
// thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

import ads.support.IntentUtil;

public final class MainThreadExecutor implements Executor {

    @Override
    public void execute(Runnable task) {
        IntentUtil.handler.post(task);
    }
}
