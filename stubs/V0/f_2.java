// Stand-in for the engine's IntAction (obfuscated name V0.f_2): counts an int value t from r to s
// over the duration.
package V0;

public class f_2 extends r_2 {
    /** Start value. */
    public int r;
    /** End value. */
    public int s;
    /** Current value. */
    public int t;

    @Override
    protected void begin() {
        t = r;
    }

    @Override
    protected void f(float percent) {
        t = percent == 1 ? s : r + (int) ((s - r) * percent);
    }
}
