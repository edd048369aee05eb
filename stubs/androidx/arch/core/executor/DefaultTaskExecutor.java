// Stand-in for the Android support library's DefaultTaskExecutor state that ArchTaskExecutor
// uses: a lock, the lazily made main-thread Handler and the disk-IO thread pool.
package androidx.arch.core.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultTaskExecutor {
    public final Object mLock = new Object();
    public volatile Handler mMainHandler;
    public final ExecutorService mDiskIO = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "arch_disk_io");
        thread.setDaemon(true);
        return thread;
    });

    /** An asynchronous handler: its messages are not held back by sync barriers. */
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
