// Stand-in for the engine's Files, the type of Gdx.files: assets is the app's
// Android AssetManager, which internal files are read from. FileType is the file type enum.
package com.badlogic.gdx;

import android.content.res.AssetManager;
import com.badlogic.gdx.backends.android.AndroidFileHandle;

public class Files {
    /** Files.FileType */
    public enum FileType {
        Internal
    }

    public final AssetManager assets;

    public Files(AssetManager assets) {
        this.assets = assets;
    }

    /** internal(path): a file of the app's assets. */
    public AndroidFileHandle internal(String path) {
        return new AndroidFileHandle(assets, path, FileType.Internal);
    }
}
