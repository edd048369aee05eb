// Stand-in for the engine's DelegateAction (obfuscated name V0.d_2): an action that wraps another
// one (m) and runs it on its own terms.
package V0;

public abstract class d_2 extends U0.a_2 {
    /** The wrapped action. */
    public U0.a_2 m;

    @Override
    @SuppressWarnings("rawtypes")
    public final boolean act(float delta) {
        Y0.w_2 owner = pool;
        pool = null;
        try {
            return delegate(delta);
        } finally {
            pool = owner;
        }
    }

    /** Advances this action by delta seconds; true when it has finished. */
    protected abstract boolean delegate(float delta);

    @Override
    public void setActor(U0.b_2 actor) {
        if (m != null) {
            m.setActor(actor);
        }
        super.setActor(actor);
    }

    @Override
    public void setTarget(U0.b_2 target) {
        if (m != null) {
            m.setTarget(target);
        }
        super.setTarget(target);
    }

    @Override
    public void restart() {
        if (m != null) {
            m.restart();
        }
    }

    @Override
    public void y() {
        super.y();
        m = null;
    }
}
