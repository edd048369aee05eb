package app.confetti;

import com.google.android.gms.internal.ads.Pair;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * One confetti piece: a sprite that drifts sideways, falls faster each frame up to the system's
 * top speed, and tumbles by showing its front or its back colour.
 */
public final class Particle extends Sprite {
    public float posX;
    public float posY;
    /** Rotation in degrees. */
    public float angle;
    /** Drawn width and height. */
    public float pivotX;
    public float pivotY;
    /** The tumble: the vertical scale, whose sign picks the front or back colour. */
    public float flip = 1;
    /** Sideways speed, per frame. */
    public float driftX;
    /** Downward speed, per frame (negative while the piece still flies up). */
    public float fallSpeed;
    /** Fallen out of sight. */
    public boolean finished;
    /** The front and back colours (Color). */
    public Pair colors;

    public Particle(TextureRegion region) {
        super(region);
    }
}
