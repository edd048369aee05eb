package app.locale;

/**
 * A language the game is set up for: its code (the folder of its data) and how many levels it
 * ships.
 */
public class Language {

    public final String code;
    public int levelCount;

    public Language(String code) {
        this.code = code;
    }
}
