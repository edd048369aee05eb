// Stand-in for the Android support library's DefaultTaskExecutor state that arch.task.TaskExecutor
// uses: a lock, the lazily made main-thread Handler and the disk-IO thread pool.
package arch.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainHandler {
    public final Object lock = new Object();
    public volatile Handler handler;
    public final ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "arch_disk_io");
        thread.setDaemon(true);
        return thread;
    });

    /** An asynchronous handler: its messages are not held back by sync barriers. */
    public static Handler createHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
