package game.moonwordconnect;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * One piece of the combo aura round the wheel: a disc, star or stripe sprite that flies out from
 * the ring it was placed on (ParticleEmitter.initParticle) while it shrinks.
 */
public final class ConfettiPiece extends particles.Particle {
    public enum Shape {
        DISC, STAR, STRIPE
    }

    public Shape shape = Shape.DISC;
    /** The emitter phase the piece was made in; later phases' pieces wait. */
    public int birthPhase;
    public float flightX;
    public float flightY;
    public float startX;
    public float startY;
    public float spin;
    public float initialSpin;
    public float drag;
    public float scale = 1;

    public ConfettiPiece(TextureRegion region) {
        super(region);
    }
}
