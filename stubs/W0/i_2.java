// Stand-in for the engine's Label widget (obfuscated name W0.i_2): text (H) drawn in its style's
// font (E), tinted by the font colour and the actor's colour, over the style's background if it
// has one. The text block is placed in the actor by the label alignment and each line within the
// block by the line alignment (centre 1, or top 2, bottom 4, left 8, right 16); P and Q scale the
// font. Its preferred size (h(), k()) is the size of the text in the scaled font; a new label
// starts at that size and p0() (pack) sizes it so again, while other changes keep its size. The
// text breaks at '\n' and, once setWrap(true), also before a word that would pass the label's width.
package W0;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.StringBuilder;

public class i_2 extends Actor {
    /** Label style: a the font, b the font colour (white when null), c a background drawable. */
    public static class a_2 {
        public BitmapFont a;
        public Color b;
        public X0.f_2 c;

        public a_2() {
        }

        public a_2(BitmapFont font, Color fontColor) {
            a = font;
            b = fontColor;
        }

        public a_2(a_2 style) {
            a = style.a;
            b = style.b == null ? null : new Color(style.b);
            c = style.c;
        }
    }

    /** The layout the preferred sizes are measured with. */
    public static final GlyphLayout S = new GlyphLayout();

    /** Style. */
    public a_2 E;
    /** Text. */
    public final StringBuilder H = new StringBuilder();
    /** Font scale, x and y. */
    public float P = 1;
    public float Q = 1;
    /** Wrap: lines also break before a word that would pass the label's width. */
    public boolean wrap;

    private int labelAlign = 8;
    private int lineAlign = 8;
    private final GlyphLayout layout = new GlyphLayout();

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
        H.append(Integer.toString(value));
    }

    /** setText(text) */
    public void o0(CharSequence text) {
        H.length = 0;
        H.append(text == null ? "" : text.toString());
    }

    /** pack(): the actor takes its preferred size. */
    public void p0() {
        setSize(h(), k());
    }

    /** The preferred width: the widest line in the scaled font. */
    public float h() {
        return measure(S).width;
    }

    /** The preferred height: the text's height in the scaled font, with room for descenders. */
    public float k() {
        return measure(S).height + 2 * descent();
    }

    /**
     * Room below the baseline for descenders in the scaled font, taken as half of what a line
     * has beyond the capitals; the text keeps as much room above its capitals.
     */
    private float descent() {
        BitmapFont font = E.a;
        if (font == null) {
            return 0;
        }
        return (font.getLineHeight() - font.getCapHeight()) / 2 * Q;
    }

    /** Lays the text out in the scaled font, lines placed within the widest by the line alignment. */
    private GlyphLayout measure(GlyphLayout into) {
        into.reset();
        BitmapFont font = E.a;
        if (font == null) {
            return into;
        }
        float scaleX = font.scaleX;
        float scaleY = font.scaleY;
        font.setScale(scaleX * P, scaleY * Q);
        try {
            Color color = E.b == null ? Color.WHITE : E.b;
            into.setText(font, H, color, wrap ? width : 0, 8, wrap && width > 0);
            if (into.lines.size() > 1 && (lineAlign & 8) == 0) {
                into.setText(font, H, color, into.width, lineAlign, wrap && width > 0);
            }
        } finally {
            font.setScale(scaleX, scaleY);
        }
        return into;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if (E.c != null) {
            batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
            E.c.draw(batch, x, y, width, height);
        }
        BitmapFont font = E.a;
        if (font == null || H.length() == 0) {
            return;
        }
        measure(layout);
        Color color = layout.color;
        color.set(color.r * this.color.r, color.g * this.color.g, color.b * this.color.b, color.a * this.color.a * parentAlpha);
        float textX = (labelAlign & 8) != 0 ? x : (labelAlign & 16) != 0 ? x + width - layout.width
                : x + (width - layout.width) / 2;
        float textTop = (labelAlign & 2) != 0 ? y + height - descent() : (labelAlign & 4) != 0
                ? y + layout.height + descent() : y + (height + layout.height) / 2;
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
