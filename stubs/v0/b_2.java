// Stand-in for the engine's Files (obfuscated name v0.b_2), the type of Gdx.files: c is the app's
// Android AssetManager, which internal files are read from. a_2 is the FileType enum.
package v0;

import android.content.res.AssetManager;

public class b_2 {
    /** Files.FileType */
    public enum a_2 {
        Internal
    }

    public final AssetManager c;

    public b_2(AssetManager assets) {
        c = assets;
    }

    /** internal(path): a file of the app's assets. */
    public A0.f_2 internal(String path) {
        return new A0.f_2(c, path, a_2.Internal);
    }
}
