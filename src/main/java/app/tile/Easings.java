package app.tile;

/** The curves of the screens' slide-in and slide-out moves. */
public final class Easings {
    /** Slides into place: fast at first, settling gently at the end. */
    public static final R0.e_2 slideIn = R0.e_2.d;
    /** Slides away: slow at first, speeding up as it leaves. */
    public static final R0.e_2 slideOut = new R0.e_2() {
        @Override
        public float apply(float a) {
            return a * a;
        }
    };

    /** Slow at both ends (smoothstep). */
    public static final R0.e_2 smooth = R0.e_2.f;
    /** Eases in and out (power 2). */
    public static final R0.e_2 ease = R0.e_2.e;
    /** Overshoots a little, then settles back: a pop. */
    public static final R0.e_2 pop = new R0.e_2() {
        @Override
        public float apply(float a) {
            a -= 1;
            return a * a * (2.5f * a + 1.5f) + 1;
        }
    };
    /** A rise that slows to its peak. */
    public static final R0.e_2 rise = R0.e_2.d;
    /** A fall that speeds up, as under gravity. */
    public static final R0.e_2 fall = slideOut;
    /** Even along a curved path. */
    public static final R0.e_2 arc = R0.e_2.g;
    /** Fast at first, settling gently at the end. */
    public static final R0.e_2 settle = R0.e_2.d;
    /** Pops in: overshoots the end a little and settles back (swing out). */
    public static final R0.e_2 popIn = new R0.e_2() {
        @Override
        public float apply(float a) {
            a -= 1;
            return a * a * (3 * a + 2) + 1;
        }
    };

    /** Slow at both ends, flatter than smooth (smootherstep). */
    public static final R0.e_2 fade = new R0.e_2() {
        @Override
        public float apply(float a) {
            return a * a * a * (a * (a * 6 - 15) + 10);
        }
    };

    private Easings() {
    }
}
