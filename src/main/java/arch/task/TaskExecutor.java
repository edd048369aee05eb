package arch.task;

import E.q_2;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutor extends q_2 {
    public static volatile TaskExecutor instance;
    public final MainHandler helper;
    /**
     * Resolves the singleton on every call, so the instance is created on first use.
     */
    public static final Executor delegatingExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().helper.executor.execute(command);
        }
    };

    public TaskExecutor() {
        super(0);
        this.helper = new MainHandler();
    }

    /**
     * Double-checked lazy init; the volatile field ensures other threads see a fully built
     * instance.
     */
    public static TaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }

        return instance;
    }

    /**
     * The main-looper handler is created at most once, under the helper's lock.
     */
    public void postToMainThread(Runnable runnable) {
        MainHandler helper = this.helper;
        if (helper.handler == null) {
            synchronized (helper.lock) {
                if (helper.handler == null) {
                    helper.handler = MainHandler.createHandler(Looper.getMainLooper());
                }
            }
        }

        // Runs the task later on the main thread, never inline.
        helper.handler.post(runnable);
    }
}
