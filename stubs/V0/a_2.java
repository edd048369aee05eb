// Stand-in for the engine's AlphaAction (obfuscated name V0.a_2): fades the target's colour alpha
// from its value at the start (r) to s over the duration.
package V0;

public class a_2 extends r_2 {
    /** Start alpha, taken from the target when the action begins. */
    public float r;
    /** End alpha. */
    public float s;

    @Override
    protected void begin() {
        r = target.B.d;
    }

    @Override
    protected void f(float percent) {
        target.B.d = percent == 0 ? r : percent == 1 ? s : r + (s - r) * percent;
    }

    // Second names the code also uses.
    public void setAlpha(float alpha) { s = alpha; }
}
