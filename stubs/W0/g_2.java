// Stand-in for the engine's ImageButton (obfuscated name W0.g_2): a button whose look is only its
// style's drawables (up, down, disabled), given as a style or as an up and a down drawable.
package W0;

public class g_2 extends c_2 {
    /** ImageButton style: the button style's drawables. */
    public static class a_2 extends c_2.a_2 {
        public a_2() {
        }
    }

    public g_2(a_2 style) {
        super(style);
    }

    public g_2(X0.f_2 up, X0.f_2 down) {
        super(style(up, down));
    }

    private static a_2 style(X0.f_2 up, X0.f_2 down) {
        a_2 style = new a_2();
        style.a = up;
        style.b = down;
        return style;
    }
}
