package game.level;

/**
 * The level being played: its 0-based index, the wheel's letters (shuffled), its grid, how many
 * words it has (0 until counted), whether every cell is open, and the running combo of words
 * found in a row.
 */
public class Progress {
    public int level;
    public char[] letters;
    public BoardGrid grid;
    public int wordCount;
    public boolean complete;
    public int combo;
}
