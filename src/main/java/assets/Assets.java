package assets;

import app.asset.TextAsset;
import util.AssetNotFoundException;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;

/**
 * The game's asset wrapper around the engine's asset manager, and the table of the asset names
 * that the loading screen queues. The atlas and font names may be swapped for a
 * language-specific file by resolve() once a language is selected.
 */
public class Assets {

    /** The intro image; the loading screen picks it by date. */
    public static String introImage = "pic_moon_word_connect/intro_moon_word_connect/intro1.jpg";
    public static String uiAtlas = "moon_word_connect_textures/ui_moon_word_connect.atlas";
    public static String gameAtlas = "moon_word_connect_textures/game_moon_word_connect.atlas";
    public static String animationAtlas = "moon_word_connect_textures/animation_moon_word_connect.atlas";
    public static String shopAtlas = "moon_word_connect_textures/shop_moon_word_connect.atlas";
    /** Bold, 48 px: buttons and titles. */
    public static String font1 = "moon_word_connect_fonts/font1_48.ttf";
    /** Regular, 36 px: body text. */
    public static String font2 = "moon_word_connect_fonts/font2_36.ttf";
    /** Regular, 28 px: small text. */
    public static String font3 = "moon_word_connect_fonts/font3_28.ttf";
    /** Bold, 64 px: the letters of the board and the wheel. */
    public static String font4 = "moon_word_connect_fonts/font4_64.ttf";
    /** The string bundle (the locale's strings_<code>.properties, else strings.properties). */
    public static String introAsset = "moon_word_connect_i18n/strings";
    /** World units per screen pixel. */
    public static float scale = 1f;
    /** The selected language code, or null; resolve() looks for its variants. */
    public static String language;

    public final AssetManager manager = new AssetManager();

    public Assets() {
        manager.setLoader(TextAsset.class, new TextAsset.Loader());
    }

    /**
     * The variant of an asset for the selected language, folder/<code>/file, when the app ships
     * one; else the name itself.
     */
    public static String resolve(String fileName) {
        if (language == null || Gdx.files == null) {
            return fileName;
        }
        int slash = fileName.lastIndexOf('/');
        String variant = fileName.substring(0, slash + 1) + language + "/" + fileName.substring(slash + 1);
        return Gdx.files.internal(variant).exists() ? variant : fileName;
    }

    /** Queues an asset; the manager loads it on a later update. */
    public void load(Class<?> type, String fileName) {
        manager.load(fileName, type);
    }

    /** A loaded asset. */
    public <T> T get(Class<T> type, String fileName) {
        if (!manager.isLoaded(fileName)) {
            throw new AssetNotFoundException(fileName);
        }
        return manager.get(fileName, type);
    }

    public boolean isLoaded(String fileName) {
        return manager.isLoaded(fileName);
    }

    /** From 0 to 1 over what was queued since the manager was last idle. */
    public float getProgress() {
        return manager.getProgress();
    }
}
