// Stand-in for the engine's asset-loading task (libGDX AssetLoadingTask) as app.task.TaskExecutor
// fills it in on its loading thread: the loader, the asset's entry, the loaded asset stored under its
// file name, and the flags the loading thread reads and sets.
package loading;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import loaders.CacheSource;
import runtime.AssetNotFoundException;

public final class CacheRequest {
    public final CacheSource loader;
    public final CacheEntry entry;
    /** Loaded assets, each mapped to the file name it was loaded from. */
    public final Map<Object, String> store;
    public volatile boolean cancel;
    public boolean skipSyncLoad;
    public volatile Object asset;
    public volatile boolean asyncDone;

    public CacheRequest(CacheSource loader, CacheEntry entry, Map<Object, String> store) {
        this.loader = loader;
        this.entry = entry;
        this.store = store;
    }

    public CacheRequest(CacheSource loader, CacheEntry entry) {
        this(loader, entry, new ConcurrentHashMap<>());
    }

    public static File resolve(CacheSource loader, CacheEntry entry) {
        return loader.resolve(entry.fileName);
    }

    /** A loaded asset that is itself a failure is reported as one. */
    public static void validate(Object asset) {
        if (asset instanceof Throwable) {
            throw new AssetNotFoundException("Couldn't load asset", (Throwable) asset);
        }
    }
}
