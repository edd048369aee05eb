package answer;

/**
 * One letter of the answer panel (the word being spelled above the wheel): a group holding the
 * letter's label. Pooled in TilePools.letterTiles; popAction scales it in and out.
 */
public class LetterTile extends U0.e_2 implements Y0.w_2.a_2 {
    public W0.i_2 label;
    public char letter;
    public V0.o_2 popAction;
    /** Cached stage position of the label, for letters flying from here to the board. */
    public R0.k_2 stagePosition;

    @Override
    public void y() {
        C();
        R();
        letter = 0;
        y = 1;
        z = 1;
    }
}
