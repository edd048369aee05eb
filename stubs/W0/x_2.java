// Stand-in for the engine's TextButton (obfuscated name W0.x_2): a button with a centred label (D0)
// in its style's font and font colour, laid over the whole button.
package W0;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class x_2 extends c_2 {
    /** TextButton style: the button style's drawables, e the font, f the font colour. */
    public static class a_2 extends c_2.a_2 {
        public BitmapFont e;
        public Color f;

        public a_2() {
        }
    }

    /** The label. */
    public final i_2 D0;

    public x_2(String text, a_2 style) {
        super(style);
        D0 = new i_2(text, new i_2.a_2(style.e, style.f));
        D0.k0(1, 1);
        addActor(D0);
        setSize(getPrefWidth(), getPrefHeight());
        layoutLabel();
    }

    @Override
    protected void sizeChanged() {
        layoutLabel();
    }

    private void layoutLabel() {
        if (D0 != null) {
            D0.setPosition(0, 0);
            D0.setSize(width, height);
        }
    }
}
