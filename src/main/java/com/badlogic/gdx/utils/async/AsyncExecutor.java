/*
 * Runs asset loading work on a one-thread pool, off the caller's thread. Each submitted
 * AssetLoadingTask is wrapped in RequestCallable. The callable skips cancelled tasks, tries the
 * loader's synchronous load unless told to skip it, and otherwise runs the asynchronous load and
 * marks it done. submit returns the pending work wrapped in AsyncResult, and dispose stops new
 * work and waits for queued tasks to finish.
 */
package com.badlogic.gdx.utils.async;

import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;

import threads.NamedThreadFactory;

import com.google.android.gms.internal.ads.AsyncResult;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoadingTask;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;

public final class AsyncExecutor implements Disposable {

    private final static class RequestCallable implements Callable<Object> {

        final AssetLoadingTask request;

        RequestCallable(AssetLoadingTask request) {
            this.request = request;
        }

        @Override
        public Object call() {
            AssetLoadingTask r = request;

            // A cancelled task returns at once, leaving asset unset and asyncDone false.
            if (r.cancel) {
                return null;
            }

            AsynchronousAssetLoader source = r.loader;
            AssetDescriptor entry = r.assetDesc;

            // Try the synchronous load first; fall back to the asynchronous one if it yields nothing
            if (!r.skipSyncLoad) {
                r.asset = source.loadSync(

                        entry.fileName,
                        AssetLoadingTask.resolve(
                                r.loader, entry
                        ),
                        r.assetDesc.params
                );
                if (r.asset != null) {
                    // A non-null sync result is validated and put in the store under its file
                    // name, and the async step is skipped.
                    AssetLoadingTask.validate(r.asset);
                    r.store.put(r.asset, r.assetDesc.fileName);
                    return null;
                }

            }

            source.loadAsync(
                    entry.fileName,
                    AssetLoadingTask.resolve(
                            r.loader, entry
                    ),
                    r.assetDesc.params
            );
            // asyncDone is set only after loadAsync returns, so a reader that sees true knows the
            // async part finished. A sync result leaves it false.
            r.asyncDone = true;

            return null;
        }
    }

    /**
     * With a single thread, tasks run one at a time in submission order, never in parallel.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(
            1,
            new NamedThreadFactory(1)
    );

    @Override
    public final void dispose() {
        // shutdown refuses new tasks but lets queued ones finish before awaitTermination returns.
        executor.shutdown();
        try {
            // Long.MAX_VALUE seconds makes the wait effectively unbounded. Interruption surfaces
            // as GdxRuntimeException.
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new GdxRuntimeException(
                    "Couldn't shutdown loading thread", e
            );
        }
    }

    public final <T> AsyncResult submit(AssetLoadingTask request) {
        // Submitting after shutdown fails here with GdxRuntimeException before the executor is
        // touched.
        if (executor.isShutdown()) {
            throw new GdxRuntimeException(
                    "Cannot run tasks on an executor that has been shutdown (disposed)", 0
            );
        } else {
            return new AsyncResult(4, executor.submit(new RequestCallable(request)));
        }
    }

}
