/*
 * Draws a looping frame animation built from Regions.coinRotate at 0.07 s per frame, sized to its
 * first frame. Each draw advances elapsed by the clock's delta, so the animation only moves while
 * draw keeps being called. Once elapsed passes the last frame, the first frame is held while
 * cycleTime counts up; after 5 seconds both timers go back to zero and the cycle restarts.
 */
package game.moon;

import util.LayoutHelpers;
import core.AppContainer;
import res.Regions;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class AnimatedBackdrop extends Actor {
    public final Animation<TextureAtlas.AtlasRegion> frames = new Animation<>(0.07f, Regions.coinRotate);
    public float elapsed;
    public float cycleTime;

    public AnimatedBackdrop() {
        final TextureAtlas.AtlasRegion frame = Regions.coinRotate.get(0);
        setSize(frame.regionWidth, frame.regionHeight);
    }

    @Override
    public final void draw(final SpriteBatch batch, final float parentAlpha) {
        // The tint is forced to opaque white, so parentAlpha has no effect on this actor.
        batch.setColor(1, 1, 1, 1);
        final TextureRegion frame;
        // Truncating division picks the frame, e.g. elapsed 0.15 / 0.07 = 2.14 gives frame 2; with
        // 10 frames the hold begins once the index reaches 10, at elapsed 0.70.
        final int keyFrameIndex = (int) (elapsed / frames.frameDuration);
        if (frames.keyFrames.length - 1 < keyFrameIndex) {
            // Past the last frame: hold the first frame for 5 seconds, then restart.
            frame = (TextureRegion) frames.getKeyFrame(0);
            cycleTime += AppContainer.clock.getDeltaTime();
            if (cycleTime >= 5.0f) {
                cycleTime = elapsed = 0;
            }
        } else {
            frame = (TextureRegion) frames.getKeyFrame(elapsed);
        }
        // elapsed keeps growing during the hold, so the index stays past the end until the reset.
        elapsed += AppContainer.clock.getDeltaTime();
        if (frame != null) {
            final float drawX = LayoutHelpers.subtractProduct(width - frame.regionWidth, scaleX, 0.5f, x);
            final float drawY = LayoutHelpers.subtractProduct(height - frame.regionHeight, scaleY, 0.5f, y);
            // The frame is drawn at its own region size, with the actor's origin, scale and
            // rotation applied.
            batch.draw(frame, drawX, drawY, originX, originY, frame.regionWidth, frame.regionHeight, scaleX, scaleY, rotation);
        }
    }
}
