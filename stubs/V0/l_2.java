// Stand-in for the engine's RotateByAction (obfuscated name V0.l_2): turns the target by s degrees
// over the duration, adding each step's share so that other rotations can run at the same time.
package V0;

public class l_2 extends r_2 {
    /** Share of the turn already applied. */
    public float r;
    /** Degrees to turn (counter-clockwise). */
    public float s;

    @Override
    protected void begin() {
        r = 0;
    }

    @Override
    protected void f(float percent) {
        target.Z(target.A + s * (percent - r));
        r = percent;
    }
}
