/*
 * Keeps one shared executor for the process: getInstance makes it on first use, sIOThreadExecutor
 * forwards each command to the default helper's mDiskIO, and postToMainThread posts to a handler
 * on the main looper.
 */
package androidx.arch.core.executor;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class ArchTaskExecutor extends TaskExecutor {
    public static volatile ArchTaskExecutor sInstance;
    public final DefaultTaskExecutor mDefaultTaskExecutor;
    public static final Executor sIOThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().mDefaultTaskExecutor.mDiskIO.execute(command);
        }
    };

    public ArchTaskExecutor() {
        super(0);
        this.mDefaultTaskExecutor = new DefaultTaskExecutor();
    }

    /**
     * Double-checked: the volatile read skips the lock once the instance exists, and the second
     * check under the class lock keeps two racing first callers from making two instances.
     */
    public static ArchTaskExecutor getInstance() {
        if (sInstance != null) {
            return sInstance;
        }

        synchronized (ArchTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new ArchTaskExecutor();
            }
        }

        return sInstance;
    }

    public void postToMainThread(Runnable runnable) {
        DefaultTaskExecutor helper = this.mDefaultTaskExecutor;
        // The main handler is built on the first post only, checked again under the helper's mLock
        // so that concurrent first posts build one.
        if (helper.mMainHandler == null) {
            synchronized (helper.mLock) {
                if (helper.mMainHandler == null) {
                    helper.mMainHandler = DefaultTaskExecutor.createAsync(Looper.getMainLooper());
                }
            }
        }

        helper.mMainHandler.post(runnable);
    }
}
