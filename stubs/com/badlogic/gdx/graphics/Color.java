// Stand-in for the engine's Color: an RGBA colour with float components
// in 0..1. Fields r, g, b, a are red, green, blue and alpha.
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color WHITE = new Color(1.0F, 1.0F, 1.0F, 1.0F);
    public static final Color BLACK = new Color(0.0F, 0.0F, 0.0F, 1.0F);
    public static final Color GREEN = new Color(0.0F, 1.0F, 0.0F, 1.0F);
    public static final Color RED = new Color(1.0F, 0.0F, 0.0F, 1.0F);

    public float r;
    public float g;
    public float b;
    public float a;

    public Color() {
    }

    public Color(float red, float green, float blue, float alpha) {
        set(red, green, blue, alpha);
    }

    public Color(Color color) {
        set(color);
    }

    /** Sets all four components, clamped to 0..1. */
    public Color set(float red, float green, float blue, float alpha) {
        r = clamp(red);
        g = clamp(green);
        b = clamp(blue);
        a = clamp(alpha);
        return this;
    }

    /** Copies another colour. */
    public Color set(Color color) {
        r = color.r;
        g = color.g;
        b = color.b;
        a = color.a;
        return this;
    }

    /** Packs the colour as ABGR bytes into a float, as a batch stores its vertex colour. */
    public float toFloatBits() {
        int packed = ((int) (255 * a) << 24) | ((int) (255 * b) << 16) | ((int) (255 * g) << 8) | (int) (255 * r);
        return Float.intBitsToFloat(packed & 0xfeffffff);
    }

    private static float clamp(float value) {
        return value < 0 ? 0 : (value > 1 ? 1 : value);
    }
}
