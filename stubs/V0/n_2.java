// Stand-in for the engine's RunnableAction (obfuscated name V0.n_2): runs the Runnable m once,
// then is finished.
package V0;

public class n_2 extends U0.a_2 {
    /** What to run. */
    public Runnable m;
    private boolean ran;

    @Override
    @SuppressWarnings("rawtypes")
    public boolean act(float delta) {
        if (!ran) {
            ran = true;
            Y0.w_2 owner = pool;
            pool = null;
            try {
                m.run();
            } finally {
                pool = owner;
            }
        }
        return true;
    }

    @Override
    public void restart() {
        ran = false;
    }

    @Override
    public void y() {
        super.y();
        m = null;
    }

    // Second names the code also uses.
    public void setRunnable(Runnable runnable) { m = runnable; }
}
