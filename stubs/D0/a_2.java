// Stand-in for the engine's Color (obfuscated name D0.a_2): an RGBA colour with float components
// in 0..1. Fields a, b, c, d are red, green, blue and alpha.
package D0;

public class a_2 {
    public static final a_2 e = new a_2(1.0F, 1.0F, 1.0F, 1.0F);
    public static final a_2 i = new a_2(0.0F, 0.0F, 0.0F, 1.0F);
    public static final a_2 s = new a_2(0.0F, 1.0F, 0.0F, 1.0F);
    public static final a_2 E = new a_2(1.0F, 0.0F, 0.0F, 1.0F);

    public float a;
    public float b;
    public float c;
    public float d;

    public a_2() {
    }

    public a_2(float red, float green, float blue, float alpha) {
        d(red, green, blue, alpha);
    }

    public a_2(a_2 color) {
        e(color);
    }

    /** Sets all four components, clamped to 0..1. */
    public a_2 d(float red, float green, float blue, float alpha) {
        a = clamp(red);
        b = clamp(green);
        c = clamp(blue);
        d = clamp(alpha);
        return this;
    }

    /** Copies another colour. */
    public a_2 e(a_2 color) {
        a = color.a;
        b = color.b;
        c = color.c;
        d = color.d;
        return this;
    }

    public a_2 set(a_2 color) {
        return e(color);
    }

    public a_2 setRgba(float red, float green, float blue, float alpha) {
        return d(red, green, blue, alpha);
    }

    /** Packs the colour as ABGR bytes into a float, as a batch stores its vertex colour. */
    public float toFloatBits() {
        int packed = ((int) (255 * d) << 24) | ((int) (255 * c) << 16) | ((int) (255 * b) << 8) | (int) (255 * a);
        return Float.intBitsToFloat(packed & 0xfeffffff);
    }

    private static float clamp(float value) {
        return value < 0 ? 0 : (value > 1 ? 1 : value);
    }
}
