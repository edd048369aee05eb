package util;

/**
 * Small arithmetic and string helpers shared by the layout code (the compiler's outlines of
 * repeated expressions).
 */
public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    /** y - x * f * k: e.g. a position less half a scaled size, or a width less two margins. */
    public static float subtractProduct(float x, float f, float k, float y) {
        return y - x * f * k;
    }

    /** (a - b) * f + c: e.g. the position that centres b inside a, starting from c. */
    public static float addScaledDifference(float a, float b, float f, float c) {
        return (a - b) * f + c;
    }

    /** prefix followed by the number, e.g. d("x", 3) is "x3". */
    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
