package app.style;

/** Timings of the game screen's hints. */
public final class Timings {
    /** Seconds the rewarded-video icon stays hidden between two blinks. */
    public static float hintDelay = 2F;

    private Timings() {
    }
}
