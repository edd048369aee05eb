package game.level;

/**
 * One word of a level's crossword, or a queued guess. column and row are the cell of its first
 * letter: an across word covers (column + i, row), a down word (column, row - i). id is the number
 * the level file gives it and the saved solved and rocket lists store. complete marks a queued
 * rejected guess, which stands for no board word.
 */
public class Word {
    public String text;
    public int id;
    public int column;
    public int row;
    public Direction direction;
    public boolean solved;
    /** A rocket booster has been sent along this word. */
    public boolean rocket;
    public boolean complete;

    /** Clears the word for reuse from a pool. */
    public void reset() {
        text = null;
        id = 0;
        column = 0;
        row = 0;
        direction = null;
        solved = false;
        rocket = false;
        complete = false;
    }
}
