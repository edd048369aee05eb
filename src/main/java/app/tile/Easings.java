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

    private Easings() {
    }
}
