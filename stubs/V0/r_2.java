// Stand-in for the engine's TemporalAction (obfuscated name V0.r_2): an action that runs for a
// duration (m), feeding f(percent) with the elapsed share of it (n is the time so far), eased by
// the interpolation o (linear when null); p runs it backwards. act() goes through update(percent),
// which calls f, so a subclass may override either.
package V0;

public abstract class r_2 extends U0.a_2 {
    /** Duration in seconds. */
    public float m;
    /** Time elapsed so far. */
    public float n;
    /** Interpolation, or null for linear. */
    public R0.e_2 o;
    /** Reverse: run from the end back to the start. */
    public boolean p;
    /** Began: begin() has run. */
    public boolean q;
    public boolean complete;

    @Override
    @SuppressWarnings("rawtypes")
    public boolean act(float delta) {
        if (complete) {
            return true;
        }
        // Kept off the pool while running, so a pooled action is not freed under itself.
        Y0.w_2 owner = pool;
        pool = null;
        try {
            if (!q) {
                begin();
                q = true;
            }
            n += delta;
            complete = n >= m;
            float percent = complete ? 1 : n / m;
            if (o != null) {
                percent = o.apply(percent);
            }
            update(p ? 1 - percent : percent);
            if (complete) {
                end();
            }
            return complete;
        } finally {
            pool = owner;
        }
    }

    /** Called once before the first update, e.g. to take the start values from the target. */
    protected void begin() {
    }

    /** Called once after the last update. */
    protected void end() {
    }

    /** update(percent): applies the given share (0 to 1, eased) of the change. */
    protected abstract void f(float percent);

    /** The step act() calls each frame: f(percent), under the name some subclasses override. */
    public void update(float percent) {
        f(percent);
    }

    /** setDuration(seconds): the same as setting m. */
    public void setDuration(float duration) {
        m = duration;
    }

    @Override
    public void restart() {
        n = 0;
        q = false;
        complete = false;
    }

    @Override
    public void y() {
        super.y();
        p = false;
        o = null;
    }
}
