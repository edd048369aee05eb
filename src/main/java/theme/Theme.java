package theme;

import app.locale.Language;

import java.util.LinkedHashMap;

/**
 * Layout constants and the languages the game is set up for.
 */
public final class Theme {

    /** The languages by code, in the order the language picker lists them. */
    public static final class Languages extends LinkedHashMap<String, Language> {

        void add(String code) {
            put(code, new Language(code));
        }
    }

    /** The gap between a screen edge and its content, as a part of the screen width. */
    public static final float margin = 0.04f;

    public static final Languages languages = new Languages();

    static {
        languages.add("en");
    }

    private Theme() {
    }
}
