package particles;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A pooled particle sprite: its motion (position, velocity, angle, speed and the damping that slows
 * it) and look (intensity, alpha, scale, rotation, offset, animation frame) are kept in fields
 * that the owner advances each frame before drawing the sprite.
 */
public class Particle extends Sprite {
    public float posX;
    public float posY;
    public float velocityX;
    public float velocityY;
    public float angle;
    public float rotation;
    public float intensity = 1;
    public float speed = 1;
    public float damping;
    public float alphaValue = 1;
    public float scaleValue = 1;
    public float offsetX;
    public float offsetY;
    /** The actor the particle follows, if any. */
    public Actor target;
    public int frame;
    /** How far the particle has moved from where it started. */
    public float distance;

    public Particle(TextureRegion region) {
        super(region);
    }
}
