// Stand-in for the engine's ScaleToAction (obfuscated name V0.o_2): scales the target from its
// scale at the start (r, s) to (t, u) over the duration.
package V0;

public class o_2 extends r_2 {
    /** Start scale, taken from the target when the action begins. */
    public float r;
    public float s;
    /** End scale. */
    public float t;
    public float u;

    @Override
    protected void begin() {
        r = target.y;
        s = target.z;
    }

    @Override
    protected void f(float percent) {
        target.y = percent == 1 ? t : r + (t - r) * percent;
        target.z = percent == 1 ? u : s + (u - s) * percent;
    }

    // Second names the code also uses.
    public void setX(float x) { t = x; }
    public void setY(float y) { u = y; }
}
