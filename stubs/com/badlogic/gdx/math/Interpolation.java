// Stand-in for the engine's Interpolation: an easing curve that maps the
// progress of a timed action (0..1) to the fraction of the change applied. The code names four
// shared curves, pow2Out, pow2, smooth and linear; pow2Out and pow2 are of the two power-curve
// subclasses PowOut and Pow.
package com.badlogic.gdx.math;

public abstract class Interpolation {
    /** Eases out: fast at the start, slowing to the end (power 2). */
    public static final PowOut pow2Out = new PowOut(2);
    /** Eases in and out: slow at both ends (power 2). */
    public static final Pow pow2 = new Pow(2);
    /** Smoothstep: slow at both ends, a gentler in-and-out than pow2. */
    public static final Interpolation smooth = new Interpolation() {
        @Override
        public float apply(float a) {
            return a * a * (3 - 2 * a);
        }
    };
    /** Linear: the change follows time evenly. */
    public static final Interpolation linear = new Interpolation() {
        @Override
        public float apply(float a) {
            return a;
        }
    };

    /** Swings out: ends past the target and settles back onto it (overshoot 1.5). */
    public static final Interpolation swingOut = new Interpolation() {
        @Override
        public float apply(float a) {
            float t = a - 1;
            return t * t * ((SWING + 1) * t + SWING) + 1;
        }
    };
    /** Swings in: pulls back below the start first, then runs to the target (overshoot 1.5). */
    public static final Interpolation swingIn = new Interpolation() {
        @Override
        public float apply(float a) {
            return a * a * ((SWING + 1) * a - SWING);
        }
    };
    private static final float SWING = 1.5F;

    /** The fraction of the change at progress a, where a runs from 0 to 1. */
    public abstract float apply(float a);

    /** Power curve that eases out: 1 - (1 - a)^power. */
    public static class PowOut extends Interpolation {
        final int power;

        public PowOut(int power) {
            this.power = power;
        }

        @Override
        public float apply(float a) {
            return 1 - (float) Math.pow(1 - a, power);
        }
    }

    /** Power curve that eases in for the first half and out for the second. */
    public static class Pow extends Interpolation {
        final int power;

        public Pow(int power) {
            this.power = power;
        }

        @Override
        public float apply(float a) {
            if (a <= 0.5f) {
                return (float) Math.pow(a * 2, power) / 2;
            }
            return 1 - (float) Math.pow((1 - a) * 2, power) / 2;
        }
    }
}
