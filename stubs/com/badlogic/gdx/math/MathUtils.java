// Stand-in for the engine's MathUtils: the shared random source and float
// trigonometry.
package com.badlogic.gdx.math;

public final class MathUtils {
    /** The shared random source. */
    public static final RandomXS128 random = new RandomXS128();

    public static final float PI = 3.1415927f;
    public static final float PI2 = PI * 2;
    /** Multiply by this to turn degrees into radians. */
    public static final float degreesToRadians = PI / 180;
    /** Multiply by this to turn radians into degrees. */
    public static final float radiansToDegrees = 180f / PI;

    private MathUtils() {
    }

    /** cos(radians) */
    public static float cos(float radians) {
        return (float) Math.cos(radians);
    }

    /** sin(radians) */
    public static float sin(float radians) {
        return (float) Math.sin(radians);
    }

    /** cosDeg(degrees) */
    public static float cosDeg(float degrees) {
        return cos(degrees * degreesToRadians);
    }

    /** sinDeg(degrees) */
    public static float sinDeg(float degrees) {
        return sin(degrees * degreesToRadians);
    }

    public static float atan2(float y, float x) {
        return (float) Math.atan2(y, x);
    }

    /** random(start, end): a float from start (inclusive) to end (exclusive). */
    public static float random(float start, float end) {
        return start + random.nextFloat() * (end - start);
    }

    /** random(start, end): an int from start to end, both inclusive. */
    public static int random(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }
}
