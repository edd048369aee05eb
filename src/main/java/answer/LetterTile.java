package answer;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * One letter of the answer panel (the word being spelled above the wheel): a group holding the
 * letter's label. Pooled in TilePools.letterTiles; popAction scales it in and out.
 */
public class LetterTile extends Group implements Pool.Poolable {
    public Label label;
    public char letter;
    public ScaleToAction popAction;
    /** Cached stage position of the label, for letters flying from here to the board. */
    public Vector2 stagePosition;

    @Override
    public void reset() {
        clearActions();
        remove();
        letter = 0;
        scaleX = 1;
        scaleY = 1;
    }
}
