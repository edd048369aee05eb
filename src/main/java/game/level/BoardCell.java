package game.level;

/**
 * One lettered cell of the board. state: 0 hidden, 1 solved, 2 revealed by a hint, 4 cover of a
 * rocket word's middle, 5 bomb, 6 gold pack, 7 UFO target, 8 monster. acrossWord and downWord
 * are the words running through the cell (null when none).
 */
public class BoardCell {
    public int column;
    public int row;
    public char letter;
    public int state;
    public Word acrossWord;
    public Word downWord;

    /** Clears the cell for reuse from a pool. */
    public void reset() {
        column = 0;
        row = 0;
        letter = 0;
        state = 0;
        acrossWord = null;
        downWord = null;
    }
}
