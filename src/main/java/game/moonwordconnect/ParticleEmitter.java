package game.moonwordconnect;

import theme.Palette;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class ParticleEmitter {
    public EmitterSettings settings;
    public Actor group;
    public Y0.a_2<ConfettiPiece> particles;
    public float maxDistance;
    public int phase;

    public final void initParticle(ConfettiPiece p) {
        // The angle is uniform in [0, 2π) radians. Multiplying by 57.295776 (180/π) turns it into
        // degrees for rotation, so π/2 gives 90.
        float angle = R0.f_2.a.nextFloat() * 6.283185F;
        float rayDist = R0.f_2.c(angle);
        float rayDistY = R0.f_2.h(angle);
        p.rotation = angle * 57.295776F;
        // The start point is offset along the angle's c and h values, scaled by w and x. startX
        // and startY are kept so travel distance can be measured later.
        p.startX = p.x = this.group.x + this.group.originX + rayDist * this.group.originX;
        p.startY = p.y = this.group.y + this.group.originY + rayDistY * this.group.originY;
        p.scale = R0.f_2.f(0.4F, 1.0F);
        p.initialSpin = R0.f_2.a.nextFloat() * 360.0F;
        p.drag = this.settings.drag;
        p.distance = 0.0F;
        float speed = R0.f_2.f(this.settings.minSpeed, this.settings.maxSpeed);
        // Velocity uses the same two factors, so a piece moves along the line it was placed on.
        p.velocityX = rayDist * speed;
        p.velocityY = rayDistY * speed;
        // Each shape gets its own colour or the alternate, with equal chance.
        if (p.shape == ConfettiPiece.Shape.DISC) {
            p.m(R0.f_2.a.nextBoolean() ? Palette.DISC_COLOR : Palette.SHAPE_ALT);
        }

        if (p.shape == ConfettiPiece.Shape.STAR) {
            p.m(R0.f_2.a.nextBoolean() ? Palette.STAR_COLOR : Palette.SHAPE_ALT);
        }

        if (p.shape == ConfettiPiece.Shape.STRIPE) {
            p.m(R0.f_2.a.nextBoolean() ? Palette.STRIPE_COLOR : D0.a_2.e);
        }
    }
}
