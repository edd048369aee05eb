package game.level;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

/**
 * A level's crossword: its size, its across and down words and, once the board is built, its
 * cells indexed [column][row] (null until built; set back to null when another level loads).
 */
public class BoardGrid {
    public int columns;
    public int rows;
    public Array<Word> across = new Array<>();
    public Array<Word> down = new Array<>();
    public BoardCell[][] cells;

    /** All words (across first, then down) when all is true; otherwise only the unsolved ones. */
    public Array<Word> getWords(boolean all) {
        Array<Word> words = new Array<>();
        for (Word word : across) {
            if (all || !word.solved) {
                words.add(word);
            }
        }
        for (Word word : down) {
            if (all || !word.solved) {
                words.add(word);
            }
        }
        return words;
    }

    /**
     * The first word a rocket can open: not solved, no rocket sent along it yet, and at least
     * three letters with every cell still hidden (state 0). Null when there is none. board is the
     * board group showing this grid; its tiles share these cells, so the states are read here.
     */
    public Word findRocketWord(Group board) {
        for (Word word : getWords(false)) {
            if (!word.rocket && word.text.length() >= 3 && allHidden(word)) {
                return word;
            }
        }
        return null;
    }

    private boolean allHidden(Word word) {
        if (cells == null) {
            return false;
        }
        for (int i = 0; i < word.text.length(); i++) {
            boolean across = word.direction == Direction.ACROSS_MOON_WORD_CONNECT;
            BoardCell cell = cells[across ? word.column + i : word.column][across ? word.row : word.row - i];
            if (cell == null || cell.state != 0) {
                return false;
            }
        }
        return true;
    }
}
