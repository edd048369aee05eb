// Stand-in for the engine's MoveByAction (obfuscated name V0.g_2): moves the target by (s, t) over
// the duration, adding each step's share so that other moves can run at the same time.
package V0;

public class g_2 extends r_2 {
    /** Share of the move already applied. */
    public float r;
    /** Amount to move along x and y. */
    public float s;
    public float t;

    @Override
    protected void begin() {
        r = 0;
    }

    @Override
    protected void f(float percent) {
        float share = percent - r;
        target.X(target.s + s * share, target.t + t * share);
        r = percent;
    }

    // Second names the code also uses.
    public void setAmountX(float x) { s = x; }
    public void setAmountY(float y) { t = y; }
}
