package app.puzzle.ui;

/**
 * One offered product: key is its id and productRewards key, title the button text, message the
 * description.
 */
public final class LevelData {
    public String message;
    public String title;
    public String key;
}
