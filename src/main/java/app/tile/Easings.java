package app.tile;

import com.badlogic.gdx.math.Interpolation;

/** The curves of the screens' slide-in and slide-out moves. */
public final class Easings {
    /** Slides into place: fast at first, settling gently at the end. */
    public static final Interpolation slideIn = Interpolation.pow2Out;
    /** Slides away: slow at first, speeding up as it leaves. */
    public static final Interpolation slideOut = new Interpolation() {
        @Override
        public float apply(float a) {
            return a * a;
        }
    };

    /** Slow at both ends (smoothstep). */
    public static final Interpolation smooth = Interpolation.smooth;
    /** Eases in and out (power 2). */
    public static final Interpolation ease = Interpolation.pow2;
    /** Overshoots a little, then settles back: a pop. */
    public static final Interpolation pop = new Interpolation() {
        @Override
        public float apply(float a) {
            a -= 1;
            return a * a * (2.5f * a + 1.5f) + 1;
        }
    };
    /** A rise that slows to its peak. */
    public static final Interpolation rise = Interpolation.pow2Out;
    /** A fall that speeds up, as under gravity. */
    public static final Interpolation fall = slideOut;
    /** Even along a curved path. */
    public static final Interpolation arc = Interpolation.linear;
    /** Fast at first, settling gently at the end. */
    public static final Interpolation settle = Interpolation.pow2Out;
    /** Pops in: overshoots the end a little and settles back (swing out). */
    public static final Interpolation popIn = new Interpolation() {
        @Override
        public float apply(float a) {
            a -= 1;
            return a * a * (3 * a + 2) + 1;
        }
    };

    /** Slow at both ends, flatter than smooth (smootherstep). */
    public static final Interpolation fade = new Interpolation() {
        @Override
        public float apply(float a) {
            return a * a * a * (a * (a * 6 - 15) + 10);
        }
    };

    private Easings() {
    }
}
