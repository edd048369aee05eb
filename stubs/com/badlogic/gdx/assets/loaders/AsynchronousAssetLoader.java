// Stand-in for the engine's asynchronous asset loader (libGDX AsynchronousAssetLoader) as
// AsyncExecutor drives it: loadSync gives the asset when it can be had at once, or null, and
// loadAsync then does the slow part on the loading thread.
package com.badlogic.gdx.assets.loaders;

import java.io.File;

public abstract class AsynchronousAssetLoader {
    public final File root;

    public AsynchronousAssetLoader(File root) {
        this.root = root;
    }

    public File resolve(String fileName) {
        return new File(root, fileName);
    }

    public abstract Object loadSync(String fileName, File file, Object parameters);

    public abstract void loadAsync(String fileName, File file, Object parameters);
}
