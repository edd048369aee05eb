package state;

/**
 * The idle-hint state of the running level: the seconds since the last hint or booster, whether
 * the idle hint has already been given (or is held off), and what runs when the player has been
 * idle long enough.
 */
public final class AppState {
    public static float idleTime;
    public static boolean idleHandled;
    public static Runnable idleCallback;

    private AppState() {
    }
}
