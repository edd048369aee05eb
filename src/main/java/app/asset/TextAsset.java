package app.asset;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.assets.AssetManager;

/**
 * A text file loaded through the asset manager (the word list and the vulgar word list of a
 * language). The loader reads the file as UTF-8 into text.
 */
public class TextAsset {

    /** 1 when read from a file by the loader, 0 when made in code. */
    public final int kind;
    public String text;

    public TextAsset(int kind) {
        this.kind = kind;
    }

    /** The asset manager's loader for TextAsset, registered with setLoader. */
    public static final class Loader implements AssetManager.Loader {

        @Override
        public Object load(Files files, String fileName, Object parameter) {
            TextAsset asset = new TextAsset(1);
            asset.text = new String(files.internal(fileName).readBytes(), java.nio.charset.StandardCharsets.UTF_8);
            return asset;
        }
    }
}
