/*
 * Tests AsyncExecutor with a loader that returns a synchronous result only for names starting with
 * ready and otherwise records an asynchronous load. Three tasks are submitted, one of them
 * cancelled, and then the executor is disposed. The test checks that the ready asset is stored
 * without async work, that the slow one goes through loadAsync, that the cancelled one does
 * nothing, and that submitting after dispose throws GdxRuntimeException.
 */
package com.badlogic.gdx.utils.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoadingTask;
import org.junit.Test;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class AsyncExecutorTest {

    /** Loads "ready" files at once; any other file only asynchronously. */
    static final class Loader extends AsynchronousAssetLoader {
        final List<String> loadedAsync = new ArrayList<>();

        Loader() {
            super(new File("assets"));
        }

        @Override
        public Object loadSync(String fileName, File file, Object parameters) {
            // Null signals that no synchronous result exists, so the asset has to be loaded
            // asynchronously.
            return fileName.startsWith("ready") ? file.getPath() : null;
        }

        @Override
        public void loadAsync(String fileName, File file, Object parameters) {
            loadedAsync.add(file.getPath());
        }
    }

    @Test
    public void loadsEachRequestOnItsThreadThenRefusesAfterShutdown() {
        Loader loader = new Loader();
        AssetLoadingTask ready = new AssetLoadingTask(loader, new AssetDescriptor("ready.png", null));
        AssetLoadingTask slow = new AssetLoadingTask(loader, new AssetDescriptor("slow.png", null));
        AssetLoadingTask cancelled = new AssetLoadingTask(loader, new AssetDescriptor("gone.png", null));
        // Set before submission, so the executor is expected to skip this task.
        cancelled.cancel = true;

        AsyncExecutor executor = new AsyncExecutor();
        executor.submit(ready);
        executor.submit(slow);
        executor.submit(cancelled);
        // The assertions follow dispose, so they rely on the submitted work being finished by
        // then.
        executor.dispose();

        String readyPath = new File("assets", "ready.png").getPath();
        assertEquals(Map.of(readyPath, "ready.png"), ready.store);
        assertFalse(ready.asyncDone);
        assertTrue(slow.asyncDone);
        assertEquals(List.of(new File("assets", "slow.png").getPath()), loader.loadedAsync);
        assertFalse(cancelled.asyncDone);
        // A disposed executor refuses new work, even a task it has already run.
        assertThrows(GdxRuntimeException.class, () -> executor.submit(ready));
    }
}
