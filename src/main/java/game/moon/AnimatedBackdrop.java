package game.moon;

import D0.g_2;
import core.AppContainer;
import res.Regions;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class AnimatedBackdrop extends Actor {
    public final E0.a_2<E0.l_2.b_2> frames = new E0.a_2<>(0.07f, Regions.coinRotate);
    public float elapsed;
    public float cycleTime;

    public AnimatedBackdrop() {
        final E0.l_2.b_2 frame = Regions.coinRotate.get(0);
        setSize(frame.o, frame.p);
    }

    @Override
    public final void draw(final E0.k_2 batch, final float parentAlpha) {
        batch.p(1, 1, 1, 1);
        final E0.m_2 frame;
        // Frame index for the elapsed time at 0.07 s per frame; 0.15 s gives index 2.
        final int keyFrameIndex = (int) (elapsed / frames.b);
        if (frames.a.length - 1 < keyFrameIndex) {
            // Past the last frame: hold the first frame for 5 seconds, then restart.
            frame = (E0.m_2) frames.b(0);
            cycleTime += AppContainer.clock.getDeltaTime();
            if (cycleTime >= 5.0f) {
                // Both are reset together so the next pass starts again from frame 0.
                cycleTime = elapsed = 0;
            }
        } else {
            frame = (E0.m_2) frames.b(elapsed);
        }
        // Advanced after the frame is chosen, so the first draw shows frame 0; it keeps growing
        // during the hold.
        elapsed += AppContainer.clock.getDeltaTime();
        if (frame != null) {
            final float drawX = g_2.a(width - frame.o, scaleX, 0.5f, x);
            final float drawY = g_2.a(height - frame.p, scaleY, 0.5f, y);
            batch.k(frame, drawX, drawY, originX, originY, frame.o, frame.p, scaleX, scaleY, rotation);
        }
    }
}
