package game.level;

/** The two directions a crossword word runs in: across (column grows) or down (row shrinks). */
public enum Direction {
    ACROSS_MOON_WORD_CONNECT,
    DOWN_MOON_WORD_CONNECT
}
