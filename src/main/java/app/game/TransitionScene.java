package app.game;


/**
 * A two-drawable ButtonGroup with a needsRefresh flag. The flag is never set in this class.
 */
public final class TransitionScene extends W0.g_2 {
    public boolean needsRefresh;

    public TransitionScene(X0.l_2 first, X0.l_2 second) {
        super(first, second);
    }
}
