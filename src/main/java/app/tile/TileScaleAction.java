package app.tile;

import game.moonwordconnect.LetterActor;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Moves a wheel letter along the ray of its angle (radians) from startRadius to endRadius round
 * (center, center): the shuffle's spread back out to the rim.
 */
public class TileScaleAction extends TemporalAction {
    public LetterActor tile;
    public float center;
    public float startRadius;
    public float endRadius;

    @Override
    protected void update(float percent) {
        TileRotationAction.place(tile, center, startRadius + (endRadius - startRadius) * percent, tile.angle);
    }
}
