package game.ui;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.math.MathUtils;

import particles.Particle;
import res.Regions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

/**
 * Group that draws a region turned 90 degrees past its own rotation and a trail of
 * fading particles around its centre.
 */
public final class SparkleBackground extends Group {
    /**
     * At most 50 particles; once time passes 0.2, one is added per draw until the cap is reached.
     */
    public final int maxParticles = 50;
    public final TextureAtlas.AtlasRegion bulbRegion;
    public final TextureAtlas.AtlasRegion sparkleRegion;

    public float time;

    public final Array<Particle> particles;

    public SparkleBackground() {
        particles = new Array<>();
        bulbRegion = Regions.singleHintBulb;
        sparkleRegion = Regions.sparkle;

        // The actor takes its size from bulbRegion's regionWidth and regionHeight, the same region drawn below.
        this.setSize(bulbRegion.regionWidth, bulbRegion.regionHeight);
        this.setOrigin(Align.center);
    }

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // time is never reset, so after the first 0.2 only the cap limits spawning.
        time += Gdx.graphics.getDeltaTime();

        var color = this.color;
        // Alpha is multiplied by parentAlpha for the quad and the particles; it is set back to 1.0
        // at the end.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        float rotation = this.rotation + 90.0F;
        TextureRegion regionRef = bulbRegion;

        float width = this.width;
        float height = this.height;
        float sx = this.scaleX;
        float sy = this.scaleY;

        if (!batch.drawing) {
            throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
        } else {
            var texture = regionRef.texture;
            // The 20 floats written below need room in vertices: a different texture calls switchTexture first, and a
            // full vertices (idx equal to its length) calls flush() first.
            if (texture != batch.lastTexture) {
                batch.switchTexture(texture);
            } else if (batch.idx == batch.vertices.length) {
                batch.flush();
            }

            // Corners are taken relative to the origin (originX, originY), scaled, rotated, then moved by
            // position plus origin: width 100, originX 50 and scale 2 give x1 -100 and x2 100.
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
                float cos = MathUtils.cosDeg(rotation);
                float sin = MathUtils.sinDeg(rotation);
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

            float u = regionRef.u;
            float v = regionRef.v;
            float u2 = regionRef.u2;
            float v2 = regionRef.v2;

            // Each vertex is five floats (x, y, colour, u, v); four vertices make the 20 that idx is
            // advanced by.
            float packedColor = batch.colorPacked;
            int idx = batch.idx;
            batch.idx = idx + 20;
            batch.vertices[idx++] = localX1;
            batch.vertices[idx++] = localY1;
            batch.vertices[idx++] = packedColor;
            batch.vertices[idx++] = u;
            batch.vertices[idx++] = v;
            batch.vertices[idx++] = localX2;
            batch.vertices[idx++] = localY2;
            batch.vertices[idx++] = packedColor;
            batch.vertices[idx++] = u2;
            batch.vertices[idx++] = v;
            batch.vertices[idx++] = localX3;
            batch.vertices[idx++] = localY3;
            batch.vertices[idx++] = packedColor;
            batch.vertices[idx++] = u2;
            batch.vertices[idx++] = v2;
            batch.vertices[idx++] = localX4;
            batch.vertices[idx++] = localY4;
            batch.vertices[idx++] = packedColor;
            batch.vertices[idx++] = u;
            batch.vertices[idx] = v2;

            if (time > 0.2F && particles.size < maxParticles) {
                particles.add(new Particle(sparkleRegion));
            }

            for (int i = 0; i < particles.size; ++i) {
                var d = particles.get(i);
                var tint = d.getColor();
                float primaryLuminance = tint.g;
                // The tint keeps its colour; alpha is 80% of the actor's.
                d.setColor(tint.r, primaryLuminance, tint.b, color.a * 0.8F);

                float startXOffset = this.width * 0.5F - d.width * 0.5F;
                float startYOffset = this.height * 0.5F - d.height * 0.5F;

                float randomXRange = this.width * 0.1F;
                // Random jitter of up to 10% of the actor's size on each axis.
                startXOffset += MathUtils.random(-randomXRange, randomXRange);
                float randomYRange = this.height * 0.1F;
                startYOffset += MathUtils.random(-randomYRange, randomYRange);

                // A particle is placed only when scaleX is exactly 1.0; scaleX falls by 0.033 per draw and
                // is reset to 1.0 at zero or below, so it is placed again about every 30 draws.
                if (d.scaleX == 1.0F) {
                    // degreesToRadians is pi/180, degrees to radians; the particle starts on the side
                    // opposite the rotation.
                    float rotationRad = this.rotation * MathUtils.degreesToRadians;

                    float oppositeX = -MathUtils.cos(rotationRad) * this.width * 0.5F;
                    float oppositeY = -MathUtils.sin(rotationRad) * this.height * 0.5F;

                    d.setPosition(this.x + oppositeX + startXOffset, this.y + oppositeY + startYOffset);
                }

                d.draw(batch);
                d.setScale(d.scaleX - 0.033F);
                if (d.scaleX <= 0.0F) {
                    d.setScale(1.0F);
                }
            }

            batch.setColor(color.r, color.g, color.b, 1.0F);
        }
    }
}
