// Stand-in for the engine's SequenceAction (obfuscated name V0.p_2): runs its actions one after the
// other and is finished after the last.
package V0;

public class p_2 extends i_2 {
    private int index;

    public p_2() {
    }

    public p_2(U0.a_2... actions) {
        super(actions);
    }

    /** new SequenceAction(capacity): empty; the list grows as actions are added. */
    public p_2(int capacity) {
    }

    @Override
    @SuppressWarnings("rawtypes")
    public boolean act(float delta) {
        if (index >= actions.k) {
            return true;
        }
        Y0.w_2 owner = pool;
        pool = null;
        try {
            if (actions.get(index).act(delta)) {
                // The finished action may have removed this one from its actor.
                if (actor == null) {
                    return true;
                }
                index++;
                return index >= actions.k;
            }
            return false;
        } finally {
            pool = owner;
        }
    }

    @Override
    public void restart() {
        super.restart();
        index = 0;
    }
}
