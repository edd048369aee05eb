package app.tile;

import game.moonwordconnect.LetterActor;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Moves a wheel letter round the wheel's centre (center, center) from where it stands to the angle
 * of its angle (radians), with the radius going from startRadius to endRadius: the shuffle's turn.
 */
public class TileRotationAction extends TemporalAction {
    /** The angle between two neighbouring letters (radians), taken from the first shuffle. */
    public static float spacing;

    public LetterActor tile;
    public float center;
    public float startRadius;
    public float endRadius;
    private float startAngle;

    @Override
    protected void begin() {
        float dx = tile.x + tile.originX - center;
        float dy = tile.y + tile.originY - center;
        startAngle = (float) Math.atan2(dy, dx);
        // Turn the short way round.
        float turn = tile.angle - startAngle;
        while (turn > Math.PI) {
            turn -= 2 * Math.PI;
        }
        while (turn < -Math.PI) {
            turn += 2 * Math.PI;
        }
        startAngle = tile.angle - turn;
    }

    @Override
    protected void update(float percent) {
        float angle = startAngle + (tile.angle - startAngle) * percent;
        place(tile, center, startRadius + (endRadius - startRadius) * percent, angle);
    }

    /** Puts the letter's centre at radius from (center, center) at angle radians. */
    static void place(LetterActor tile, float center, float radius, float angle) {
        tile.setPosition(center + radius * (float) Math.cos(angle) - tile.originX,
                center + radius * (float) Math.sin(angle) - tile.originY);
    }
}
