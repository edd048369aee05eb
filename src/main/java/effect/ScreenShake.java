package effect;

import com.badlogic.gdx.math.Vector2;

/**
 * The screen shake after a found word in a combo: the game screen moves its stage root by offset
 * each frame while active, at radius intensity and a new angle each frame, the intensity shrinking
 * until it is small enough to stop.
 */
public final class ScreenShake {
    public boolean active;
    /** The current shift of the stage root, in world units. */
    public Vector2 offset = new Vector2();
    public float offsetX;
    /** Direction of the current shift, in radians. */
    public float angle;
    public float intensity;
    /** The intensity the shake started with, restored when it stops. */
    public float startIntensity;
    /** Seconds since the shake started. */
    public float elapsed;
}
