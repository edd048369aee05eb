// Stand-in for the engine's asset-loading task (libGDX AssetLoadingTask) as app.task.TaskExecutor
// fills it in on its loading thread: the loader, the asset's entry, the loaded asset stored under its
// file name, and the flags the loading thread reads and sets.
package com.badlogic.gdx.assets;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.utils.GdxRuntimeException;

public final class AssetLoadingTask {
    public final AsynchronousAssetLoader loader;
    public final AssetDescriptor assetDesc;
    /** Loaded assets, each mapped to the file name it was loaded from. */
    public final Map<Object, String> store;
    public volatile boolean cancel;
    public boolean skipSyncLoad;
    public volatile Object asset;
    public volatile boolean asyncDone;

    public AssetLoadingTask(AsynchronousAssetLoader loader, AssetDescriptor entry, Map<Object, String> store) {
        this.loader = loader;
        this.assetDesc = entry;
        this.store = store;
    }

    public AssetLoadingTask(AsynchronousAssetLoader loader, AssetDescriptor entry) {
        this(loader, entry, new ConcurrentHashMap<>());
    }

    public static File resolve(AsynchronousAssetLoader loader, AssetDescriptor entry) {
        return loader.resolve(entry.fileName);
    }

    /** A loaded asset that is itself a failure is reported as one. */
    public static void validate(Object asset) {
        if (asset instanceof Throwable) {
            throw new GdxRuntimeException("Couldn't load asset", (Throwable) asset);
        }
    }
}
