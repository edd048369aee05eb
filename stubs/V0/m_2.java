// Stand-in for the engine's RotateToAction (obfuscated name V0.m_2): turns the target from its
// rotation at the start (r) to s degrees over the duration.
package V0;

public class m_2 extends r_2 {
    /** Start rotation, taken from the target when the action begins. */
    public float r;
    /** End rotation in degrees. */
    public float s;

    @Override
    protected void begin() {
        r = target.A;
    }

    @Override
    protected void f(float percent) {
        target.Z(percent == 1 ? s : r + (s - r) * percent);
    }
}
