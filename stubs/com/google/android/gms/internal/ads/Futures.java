// Stand-in for the ads SDK's future helpers: withTimeout(future, timeout, unit, scheduler) fails
// the future with a TimeoutException when it has not finished in time; addCallback(future,
// callback, executor) tells the callback of its outcome on the executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Futures {

    private Futures() {
    }

    public static <T> CompletableFuture<T> withTimeout(CompletableFuture<T> future, long timeout, TimeUnit unit,
            ScheduledExecutorService scheduler) {
        scheduler.schedule(() -> future.completeExceptionally(new TimeoutException()), timeout, unit);
        return future;
    }

    public static <T> void addCallback(CompletableFuture<T> future, FutureCallback callback, Executor executor) {
        future.whenCompleteAsync((value, error) -> {
            if (error == null) {
                callback.onSuccess(value);
            } else {
                callback.onFailure(error);
            }
        }, executor);
    }

    /** Told of a future's outcome. */
    public interface FutureCallback {
        void onSuccess(Object value);

        void onFailure(Throwable error);
    }
}
