package app.effects;

/**
 * The shake that ViewUtils.applyShakeAnimation runs: a sequence of moves to either side of the
 * start and back, then the callback. Its steps are kept so that a later shake resets and reuses
 * them.
 */
public final class ShakeAction extends V0.p_2 {
    public V0.h_2 firstMove;
    public V0.h_2 secondMove;
    public V0.h_2 thirdMove;
    public V0.h_2 fourthMove;
    public V0.h_2 fifthMove;
    public V0.h_2 sixthMove;
    public V0.h_2 returnMove;
    public V0.a_2 alpha;
    public V0.n_2 callbackAction;

    @Override
    public void y() {
        // the steps are kept and reset when the next shake starts
        actions.clear();
        restart();
    }
}
