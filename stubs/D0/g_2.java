// Stand-in for the engine's small float helpers (obfuscated name D0.g_2), static functions the
// compiled code calls for its layout arithmetic, and one string helper.
package D0;

public final class g_2 {
    private g_2() {
    }

    /** start - size * scale * fraction: the position that puts a scaled size's fraction at start. */
    public static float a(float size, float scale, float fraction, float start) {
        return start - size * scale * fraction;
    }

    /** (a - b) * fraction + start: e.g. centres b on a when fraction is 0.5. */
    public static float g(float a, float b, float fraction, float start) {
        return (a - b) * fraction + start;
    }

    /** The text followed by the number, e.g. ("x", 5) gives "x5". */
    public static String d(String text, int value) {
        return text + value;
    }
}
