// Stand-in for the engine's MoveToAction (obfuscated name V0.h_2): moves the target's bottom left
// corner from where it is at the start (r, s) to (t, u) over the duration.
package V0;

public class h_2 extends r_2 {
    /** Start position, taken from the target when the action begins. */
    public float r;
    public float s;
    /** End position. */
    public float t;
    public float u;

    @Override
    protected void begin() {
        r = target.s;
        s = target.t;
    }

    @Override
    protected void f(float percent) {
        float x = percent == 1 ? t : r + (t - r) * percent;
        float y = percent == 1 ? u : s + (u - s) * percent;
        target.X(x, y);
    }
}
