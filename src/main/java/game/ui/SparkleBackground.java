package game.ui;

import E0.k_2;
import E0.l_2;
import E0.m_2;

import L2.C_2;

import R0.f_2;

import particles.Particle;
import res.Regions;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Group that draws a region turned 90 degrees past its own rotation and a trail of
 * fading particles around its centre.
 */
public final class SparkleBackground extends Group {
    /**
     * At most 50 particles; once time passes 0.2, one is added per draw until the cap is reached.
     */
    public final int maxParticles = 50;
    public final l_2.b_2 colorStart;
    public final l_2.b_2 colorEnd;

    public float time;

    public final Y0.a_2<Particle> particles;

    public SparkleBackground() {
        particles = new Y0.a_2<>();
        colorStart = Regions.singleHintBulb;
        colorEnd = Regions.sparkle;

        // The actor takes its size from colorStart's o and p, the same region drawn below.
        this.setSize(colorStart.o, colorStart.p);
        this.setOrigin(1);
    }

    @Override
    public final void draw(k_2 batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // time is never reset, so after the first 0.2 only the cap limits spawning.
        time += C_2.b.c();

        var color = this.color;
        // Alpha is multiplied by parentAlpha for the quad and the particles; it is set back to 1.0
        // at the end.
        batch.p(color.a, color.b, color.c, color.d * parentAlpha);

        float rotation = this.rotation + 90.0F;
        m_2 regionRef = colorStart;

        float width = this.width;
        float height = this.height;
        float sx = this.scaleX;
        float sy = this.scaleY;

        if (!batch.n) {
            throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
        } else {
            var texture = regionRef.j;
            // The 20 floats written below need room in k: a different texture calls r first, and a
            // full k (l equal to its length) calls l() first.
            if (texture != batch.m) {
                batch.r(texture);
            } else if (batch.l == batch.k.length) {
                batch.l();
            }

            // Corners are taken relative to the origin (w, x), scaled, rotated, then moved by
            // position plus origin: width 100, w 50 and scale 2 give x1 -100 and x2 100.
            float worldOriginX = this.x + this.originX;
            float worldOriginY = this.y + this.originY;
            float x1 = -this.originX;
            float y1 = -this.originY;
            float x2 = width - this.originX;
            float y2 = height - this.originY;
            if (sx != 1.0F || sy != 1.0F) {
                x1 *= sx;
                y1 *= sy;
                x2 *= sx;
                y2 *= sy;
            }

            float localX1;
            float localY1;
            float localX2;
            float localY2;
            float localX3;
            float localY3;
            float localX4;
            float localY4;
            if (rotation != 0.0F) {
                float cos = f_2.d(rotation);
                float sin = f_2.i(rotation);
                localX1 = cos * x1 - sin * y1;
                localY1 = cos * y1 + sin * x1;
                localX2 = cos * x1 - sin * y2;
                localY2 = cos * y2 + sin * x1;
                localX3 = cos * x2 - sin * y2;
                localY3 = cos * y2 + sin * x2;
                // The fourth corner completes the parallelogram, so it needs no extra trig.
                localX4 = localX3 - localX2 + localX1;
                localY4 = localY3 - (localY2 - localY1);
            } else {
                localX1 = x1;
                localY1 = y1;
                localX2 = x1;
                localY2 = y2;
                localX3 = x2;
                localY3 = y2;
                localX4 = x2;
                localY4 = y1;
            }

            localX1 += worldOriginX;
            localY1 += worldOriginY;
            localX2 += worldOriginX;
            localY2 += worldOriginY;
            localX3 += worldOriginX;
            localY3 += worldOriginY;
            localX4 += worldOriginX;
            localY4 += worldOriginY;

            float u = regionRef.k;
            float v = regionRef.l;
            float u2 = regionRef.m;
            float v2 = regionRef.n;

            // Each vertex is five floats (x, y, colour, u, v); four vertices make the 20 that l is
            // advanced by.
            float packedColor = batch.z;
            int idx = batch.l;
            batch.l = idx + 20;
            batch.k[idx++] = localX1;
            batch.k[idx++] = localY1;
            batch.k[idx++] = packedColor;
            batch.k[idx++] = u;
            batch.k[idx++] = v;
            batch.k[idx++] = localX2;
            batch.k[idx++] = localY2;
            batch.k[idx++] = packedColor;
            batch.k[idx++] = u2;
            batch.k[idx++] = v;
            batch.k[idx++] = localX3;
            batch.k[idx++] = localY3;
            batch.k[idx++] = packedColor;
            batch.k[idx++] = u2;
            batch.k[idx++] = v2;
            batch.k[idx++] = localX4;
            batch.k[idx++] = localY4;
            batch.k[idx++] = packedColor;
            batch.k[idx++] = u;
            batch.k[idx] = v2;

            if (time > 0.2F && particles.k < maxParticles) {
                particles.b(new Particle(colorEnd));
            }

            for (int i = 0; i < particles.k; ++i) {
                var d = particles.get(i);
                var tint = d.e();
                float primaryLuminance = tint.b;
                // The tint keeps its colour; alpha is 80% of the actor's.
                d.l(tint.a, primaryLuminance, tint.c, color.d * 0.8F);

                float startXOffset = this.width * 0.5F - d.u * 0.5F;
                float startYOffset = this.height * 0.5F - d.v * 0.5F;

                float randomXRange = this.width * 0.1F;
                // Random jitter of up to 10% of the actor's size on each axis.
                startXOffset += f_2.f(-randomXRange, randomXRange);
                float randomYRange = this.height * 0.1F;
                startYOffset += f_2.f(-randomYRange, randomYRange);

                // A particle is placed only when z is exactly 1.0; z falls by 0.033 per draw and
                // is reset to 1.0 at zero or below, so it is placed again about every 30 draws.
                if (d.z == 1.0F) {
                    // 0.017453292 is pi/180, degrees to radians; the particle starts on the side
                    // opposite the rotation.
                    float rotationRad = this.rotation * 0.017453292F;

                    float oppositeX = -f_2.c(rotationRad) * this.width * 0.5F;
                    float oppositeY = -f_2.h(rotationRad) * this.height * 0.5F;

                    d.o(this.x + oppositeX + startXOffset, this.y + oppositeY + startYOffset);
                }

                d.d(batch);
                d.q(d.z - 0.033F);
                if (d.z <= 0.0F) {
                    d.q(1.0F);
                }
            }

            batch.p(color.a, color.b, color.c, 1.0F);
        }
    }
}
