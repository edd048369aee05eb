package game.moon;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Moves a flying letter from where it is to (endX, endY) while its scale goes from startScale to
 * endScale, over the duration m, eased by o.
 */
public final class BoardTileMoveAction extends TemporalAction {
    public final LetterTile letter;
    public final float startScale;
    public final float endScale;
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    public BoardTileMoveAction(LetterTile letter, float startScale, float endScale) {
        this.letter = letter;
        this.startScale = startScale;
        this.endScale = endScale;
    }

    @Override
    protected void begin() {
        startX = letter.x;
        startY = letter.y;
    }

    @Override
    protected void update(float percent) {
        letter.setPosition(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
        letter.scaleX = letter.scaleY = startScale + (endScale - startScale) * percent;
    }

    /** Keeps the letter and scales: the action is reused for the same letter. */
    @Override
    public void reset() {
        restart();
    }
}
