package app.tile;

import game.moonwordconnect.LetterActor;

/**
 * Moves a wheel letter round the wheel's centre (center, center) from where it stands to the angle
 * of its weight (degrees), with the radius going from startRadius to endRadius: the shuffle's turn.
 */
public class TileRotationAction extends V0.r_2 {
    /** The angle between two neighbouring letters (degrees), taken from the first shuffle. */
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
        startAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        // Turn the short way round.
        float turn = tile.weight - startAngle;
        while (turn > 180) {
            turn -= 360;
        }
        while (turn < -180) {
            turn += 360;
        }
        startAngle = tile.weight - turn;
    }

    @Override
    protected void f(float percent) {
        float angle = startAngle + (tile.weight - startAngle) * percent;
        place(tile, center, startRadius + (endRadius - startRadius) * percent, angle);
    }

    /** Puts the letter's centre at radius from (center, center) at angle degrees. */
    static void place(LetterActor tile, float center, float radius, float angle) {
        double radians = Math.toRadians(angle);
        tile.X(center + radius * (float) Math.cos(radians) - tile.w,
                center + radius * (float) Math.sin(radians) - tile.x);
    }
}
