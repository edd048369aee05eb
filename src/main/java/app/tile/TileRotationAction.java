package app.tile;

import game.moonwordconnect.LetterActor;

/**
 * Moves a wheel letter round the wheel's centre (center, center) from where it stands to the angle
 * of its angle (radians), with the radius going from startRadius to endRadius: the shuffle's turn.
 */
public class TileRotationAction extends V0.r_2 {
    /** The angle between two neighbouring letters (radians), taken from the first shuffle. */
    public static float spacing;

    public LetterActor tile;
    public float center;
    public float startRadius;
    public float endRadius;
    private float startAngle;

    @Override
    protected void begin() {
        float dx = tile.s + tile.w - center;
        float dy = tile.t + tile.x - center;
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
    protected void f(float percent) {
        float angle = startAngle + (tile.angle - startAngle) * percent;
        place(tile, center, startRadius + (endRadius - startRadius) * percent, angle);
    }

    /** Puts the letter's centre at radius from (center, center) at angle radians. */
    static void place(LetterActor tile, float center, float radius, float angle) {
        tile.X(center + radius * (float) Math.cos(angle) - tile.w,
                center + radius * (float) Math.sin(angle) - tile.x);
    }
}
