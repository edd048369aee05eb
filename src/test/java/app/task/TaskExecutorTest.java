package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import loaders.CacheSource;
import loading.CacheEntry;
import loading.CacheRequest;
import org.junit.Test;
import runtime.AssetNotFoundException;

public class TaskExecutorTest {

    /** Loads "ready" files at once; any other file only asynchronously. */
    static final class Loader extends CacheSource {
        final List<String> loadedAsync = new ArrayList<>();

        Loader() {
            super(new File("assets"));
        }

        @Override
        public Object loadSync(String fileName, File file, Object parameters) {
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
        CacheRequest ready = new CacheRequest(loader, new CacheEntry("ready.png", null));
        CacheRequest slow = new CacheRequest(loader, new CacheEntry("slow.png", null));
        CacheRequest cancelled = new CacheRequest(loader, new CacheEntry("gone.png", null));
        cancelled.cancel = true;

        TaskExecutor executor = new TaskExecutor();
        executor.submit(ready);
        executor.submit(slow);
        executor.submit(cancelled);
        executor.shutdown();

        String readyPath = new File("assets", "ready.png").getPath();
        assertEquals(Map.of(readyPath, "ready.png"), ready.store);
        assertFalse(ready.asyncDone);
        assertTrue(slow.asyncDone);
        assertEquals(List.of(new File("assets", "slow.png").getPath()), loader.loadedAsync);
        assertFalse(cancelled.asyncDone);
        assertThrows(AssetNotFoundException.class, () -> executor.submit(ready));
    }
}
