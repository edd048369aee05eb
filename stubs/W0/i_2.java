// Stand-in for the engine's Label widget (obfuscated name W0.i_2): text (H) drawn in its style's
// font (E), tinted by the font colour and the actor's colour, over the style's background if it
// has one. The text block is placed in the actor by the label alignment and each line within the
// block by the line alignment (centre 1, or top 2, bottom 4, left 8, right 16); P and Q scale the
// font. Its preferred size (h(), k()) is the size of the text in the scaled font; a new label
// starts at that size and p0() (pack) sizes it so again, while other changes keep its size. The
// text breaks at '\n' and, once setWrap(true), also before a word that would pass the label's width.
package W0;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class i_2 extends Actor {
    /** Label style: a the font, b the font colour (white when null), c a background drawable. */
    public static class a_2 {
        public E0.b_2 a;
        public D0.a_2 b;
        public X0.f_2 c;

        public a_2() {
        }

        public a_2(E0.b_2 font, D0.a_2 fontColor) {
            a = font;
            b = fontColor;
        }

        public a_2(a_2 style) {
            a = style.a;
            b = style.b == null ? null : new D0.a_2(style.b);
            c = style.c;
        }
    }

    /** The layout the preferred sizes are measured with. */
    public static final E0.d_2 S = new E0.d_2();

    /** Style. */
    public a_2 E;
    /** Text. */
    public final Y0.G_2 H = new Y0.G_2();
    /** Font scale, x and y. */
    public float P = 1;
    public float Q = 1;
    /** Wrap: lines also break before a word that would pass the label's width. */
    public boolean wrap;

    private int labelAlign = 8;
    private int lineAlign = 8;
    private final E0.d_2 layout = new E0.d_2();

    public i_2(CharSequence text, a_2 style) {
        m0(style);
        o0(text);
        p0();
    }

    /** setAlignment(labelAlign, lineAlign) */
    public void k0(int labelAlign, int lineAlign) {
        this.labelAlign = labelAlign;
        this.lineAlign = lineAlign;
    }

    /** setFontScale(scale) */
    public void l0(float scale) {
        P = scale;
        Q = scale;
    }

    /** setStyle(style) */
    public void m0(a_2 style) {
        if (style == null) {
            throw new IllegalArgumentException("style cannot be null.");
        }
        E = style;
    }

    /** setText(number) */
    public void n0(int value) {
        H.length = 0;
        H.f(Integer.toString(value));
    }

    /** setText(text) */
    public void o0(CharSequence text) {
        H.length = 0;
        H.f(text == null ? "" : text.toString());
    }

    /** pack(): the actor takes its preferred size. */
    public void p0() {
        setSize(h(), k());
    }

    /** The preferred width: the widest line in the scaled font. */
    public float h() {
        return measure(S).k;
    }

    /** The preferred height: the text's height in the scaled font, with room for descenders. */
    public float k() {
        return measure(S).l + 2 * descent();
    }

    /**
     * Room below the baseline for descenders in the scaled font, taken as half of what a line
     * has beyond the capitals; the text keeps as much room above its capitals.
     */
    private float descent() {
        E0.b_2 font = E.a;
        if (font == null) {
            return 0;
        }
        return (font.getLineHeight() - font.getCapHeight()) / 2 * Q;
    }

    /** Lays the text out in the scaled font, lines placed within the widest by the line alignment. */
    private E0.d_2 measure(E0.d_2 into) {
        into.y();
        E0.b_2 font = E.a;
        if (font == null) {
            return into;
        }
        float scaleX = font.scaleX;
        float scaleY = font.scaleY;
        font.setScale(scaleX * P, scaleY * Q);
        try {
            D0.a_2 color = E.b == null ? D0.a_2.e : E.b;
            into.setText(font, H, color, wrap ? width : 0, 8, wrap && width > 0);
            if (into.lines.size() > 1 && (lineAlign & 8) == 0) {
                into.setText(font, H, color, into.k, lineAlign, wrap && width > 0);
            }
        } finally {
            font.setScale(scaleX, scaleY);
        }
        return into;
    }

    @Override
    public void draw(E0.k_2 batch, float parentAlpha) {
        if (E.c != null) {
            batch.p(color.a, color.b, color.c, color.d * parentAlpha);
            E.c.draw(batch, x, y, width, height);
        }
        E0.b_2 font = E.a;
        if (font == null || H.length() == 0) {
            return;
        }
        measure(layout);
        D0.a_2 color = layout.color;
        color.d(color.a * this.color.a, color.b * this.color.b, color.c * this.color.c, color.d * this.color.d * parentAlpha);
        float textX = (labelAlign & 8) != 0 ? x : (labelAlign & 16) != 0 ? x + width - layout.k
                : x + (width - layout.k) / 2;
        float textTop = (labelAlign & 2) != 0 ? y + height - descent() : (labelAlign & 4) != 0
                ? y + layout.l + descent() : y + (height + layout.l) / 2;
        float scaleX = font.scaleX;
        float scaleY = font.scaleY;
        font.setScale(scaleX * P, scaleY * Q);
        try {
            font.draw(batch, layout, textX, textTop);
        } finally {
            font.setScale(scaleX, scaleY);
        }
    }

    // Second names the code also uses.
    public void setText(CharSequence text) { o0(text); }
    public void setAlignment(int labelAlign, int lineAlign) { k0(labelAlign, lineAlign); }
    @Override
    public void setAlignment(int alignment) { k0(alignment, alignment); }
    public void pack() { p0(); }
    /** The alignment call under the name the how-to-play rows use. */
    public void setPadding(int labelAlign, int lineAlign) { k0(labelAlign, lineAlign); }
    public void setFontScale(float scale) { l0(scale); }
    public void setWrap(boolean wrap) { this.wrap = wrap; }
    public float getPrefWidth() { return h(); }
    public float getPrefHeight() { return k(); }
    public float prefWidth() { return h(); }
}
