// Stand-in for the engine's RepeatAction (obfuscated name V0.k_2): runs the wrapped action (m) n
// times, restarting it after each run; n = -1 repeats it forever.
package V0;

public class k_2 extends d_2 {
    /** How many times to run the wrapped action, or -1 for ever. */
    public int n;
    /** Runs completed so far. */
    public int o;

    @Override
    protected boolean delegate(float delta) {
        if (o == n) {
            return true;
        }
        if (m.act(delta)) {
            if (n > 0) {
                o++;
            }
            if (o == n) {
                return true;
            }
            m.restart();
        }
        return false;
    }

    @Override
    public void restart() {
        super.restart();
        o = 0;
    }
}
