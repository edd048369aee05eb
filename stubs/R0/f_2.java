// Stand-in for the engine's MathUtils (obfuscated name R0.f_2): the shared random source and float
// trigonometry. The readable names beside the obfuscated ones are the ones other callers use.
package R0;

public final class f_2 {
    /** The shared random source. */
    public static final i_2 a = new i_2();
    public static final i_2 random = a;

    private static final float DEGREES_TO_RADIANS = (float) (Math.PI / 180);

    private f_2() {
    }

    /** cos(radians) */
    public static float c(float radians) {
        return (float) Math.cos(radians);
    }

    public static float cos(float radians) {
        return c(radians);
    }

    /** sin(radians) */
    public static float h(float radians) {
        return (float) Math.sin(radians);
    }

    public static float sin(float radians) {
        return h(radians);
    }

    /** cosDeg(degrees) */
    public static float d(float degrees) {
        return c(degrees * DEGREES_TO_RADIANS);
    }

    /** sinDeg(degrees) */
    public static float i(float degrees) {
        return h(degrees * DEGREES_TO_RADIANS);
    }

    public static float atan2(float y, float x) {
        return (float) Math.atan2(y, x);
    }

    /** random(start, end): a float from start (inclusive) to end (exclusive). */
    public static float f(float start, float end) {
        return start + a.nextFloat() * (end - start);
    }

    public static float randomRange(float start, float end) {
        return f(start, end);
    }

    public static float range(float start, float end) {
        return f(start, end);
    }

    public static float randomFloat(float start, float end) {
        return f(start, end);
    }

    /** random(start, end): an int from start to end, both inclusive. */
    public static int g(int start, int end) {
        return start + a.nextInt(end - start + 1);
    }

    public static int randomInt(int start, int end) {
        return g(start, end);
    }
}
