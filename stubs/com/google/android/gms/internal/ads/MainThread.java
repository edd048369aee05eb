// Stand-in for the ads SDK's main-thread helper: run(task) runs the task on the main thread.
package com.google.android.gms.internal.ads;

import ads.support.IntentUtil;

public final class MainThread {

    private MainThread() {
    }

    public static void run(Runnable task) {
        IntentUtil.handler.post(task);
    }
}
