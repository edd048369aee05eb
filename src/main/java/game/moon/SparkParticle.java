package game.moon;

import com.badlogic.gdx.utils.Pool;
import res.Regions;
import particles.Particle;

/**
 * reset() puts every motion and look field back to its start value (ones for intensity, speed, alpha
 * and scale, zero otherwise), so a spark reused from sparkPool carries nothing over.
 */
public final class SparkParticle extends Particle implements Pool.Poolable {
    public SparkParticle() {
        super(Regions.spark);
    }

    @Override
    public final void reset() {
        this.posX = 0.0F;
        this.posY = 0.0F;
        this.velocityX = 0.0F;
        this.angle = 0.0F;
        this.velocityY = 0.0F;
        this.rotation = 0.0F;
        this.intensity = 1.0F;
        this.speed = 1.0F;
        this.alphaValue = 1.0F;
        this.scaleValue = 1.0F;
        this.offsetX = 0.0F;
        this.offsetY = 0.0F;
        this.target = null;
        this.frame = 0;
        this.setAlpha(1.0F);
    }
}
