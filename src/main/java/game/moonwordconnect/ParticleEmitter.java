/*
 * Respawns confetti pieces on the rim of the group's bounds and gives each one a random outward
 * velocity, scale, spin and shape-based color. A piece starts at the group's position plus its
 * origin plus the unit direction times the origin, so start points lie on an ellipse with radii
 * originX and originY around the centre. The velocity points along the same direction, away from
 * the centre.
 */
package game.moonwordconnect;

import theme.Palette;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

public final class ParticleEmitter {
    public EmitterSettings settings;
    public Actor group;
    public Array<ConfettiPiece> particles;
    public float maxDistance;
    public int phase;

    public final void initParticle(ConfettiPiece p) {
        // The angle is uniform in [0, 2π) radians. Multiplying by radiansToDegrees (180/π) turns it into
        // degrees for rotation, so π/2 gives 90.
        float angle = MathUtils.random.nextFloat() * 6.283185F;
        float rayDist = MathUtils.cos(angle);
        float rayDistY = MathUtils.sin(angle);
        p.rotation = angle * MathUtils.radiansToDegrees;
        // Example: a group at (100, 50) with origin (40, 40) and an angle of 0 gives a start of
        // (180, 90) and a velocity of (speed, 0).
        p.startX = p.flightX = this.group.x + this.group.originX + rayDist * this.group.originX;
        p.startY = p.flightY = this.group.y + this.group.originY + rayDistY * this.group.originY;
        p.scale = MathUtils.random(0.4F, 1.0F);
        p.initialSpin = MathUtils.random.nextFloat() * 360.0F;
        p.drag = this.settings.drag;
        p.distance = 0.0F;
        float speed = MathUtils.random(this.settings.minSpeed, this.settings.maxSpeed);
        p.velocityX = rayDist * speed;
        p.velocityY = rayDistY * speed;
        // Disc and star pieces take their own shape color or SHAPE_ALT, and stripes take their
        // color or white, each with even odds.
        if (p.shape == ConfettiPiece.Shape.DISC) {
            p.setColor(MathUtils.random.nextBoolean() ? Palette.DISC_COLOR : Palette.SHAPE_ALT);
        }

        if (p.shape == ConfettiPiece.Shape.STAR) {
            p.setColor(MathUtils.random.nextBoolean() ? Palette.STAR_COLOR : Palette.SHAPE_ALT);
        }

        if (p.shape == ConfettiPiece.Shape.STRIPE) {
            p.setColor(MathUtils.random.nextBoolean() ? Palette.STRIPE_COLOR : Color.WHITE);
        }
    }
}
