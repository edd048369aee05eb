// Stand-in for the engine's DelayAction (obfuscated name V0.c_2): waits n seconds, then runs the
// wrapped action (if any) to its end.
package V0;

public class c_2 extends d_2 {
    /** Duration of the wait in seconds. */
    public float n;
    /** Time waited so far. */
    public float o;

    @Override
    protected boolean delegate(float delta) {
        if (o < n) {
            o += delta;
            if (o < n) {
                return false;
            }
            delta = o - n;
        }
        return m == null || m.act(delta);
    }

    @Override
    public void restart() {
        super.restart();
        o = 0;
    }

    // Second names the code also uses.
    public void setDuration(float duration) { n = duration; }
}
