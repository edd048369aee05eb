package app.puzzle.ui;

/**
 * One offered product: message is its id and levelCache key, title the button text, key the
 * description.
 */
public final class LevelData {
    public String message;
    public String title;
    public String key;
}
