// Stand-in for the engine's shared overshooting easing curves (obfuscated holder Y2.e_2), used to
// open and close panels: d overshoots its end and settles back, e backs up a little before leaving.
package Y2;

import com.badlogic.gdx.math.Interpolation;

public final class e_2 {
    private static final float OVERSHOOT = 1.5F;

    /** Ends past the target and settles back onto it. */
    public static final Interpolation swingOut = new Interpolation() {
        @Override
        public float apply(float a) {
            float t = a - 1;
            return t * t * ((OVERSHOOT + 1) * t + OVERSHOOT) + 1;
        }
    };

    /** Pulls back below the start first, then runs to the target. */
    public static final Interpolation swingIn = new Interpolation() {
        @Override
        public float apply(float a) {
            return a * a * ((OVERSHOOT + 1) * a - OVERSHOOT);
        }
    };

    private e_2() {
    }
}
