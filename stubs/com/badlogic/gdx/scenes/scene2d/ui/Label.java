// Stand-in for the engine's Label widget: text (text) drawn in its style's
// font (style), tinted by the font colour and the actor's colour, over the style's background if it
// has one. The text block is placed in the actor by the label alignment and each line within the
// block by the line alignment (centre 1, or top 2, bottom 4, left 8, right 16); fontScaleX and fontScaleY scale the
// font. Its preferred size (getPrefWidth(), getPrefHeight()) is the size of the text in the scaled font; a new label
// starts at that size and pack() sizes it so again, while other changes keep its size. The
// text breaks at '\n' and, once setWrap(true), also before a word that would pass the label's width.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.StringBuilder;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Label extends Actor {
    /** Label style: font, the font colour fontColor (white when null), a background drawable. */
    public static class LabelStyle {
        public BitmapFont font;
        public Color fontColor;
        public Drawable background;

        public LabelStyle() {
        }

        public LabelStyle(BitmapFont font, Color fontColor) {
            this.font = font;
            this.fontColor = fontColor;
        }

        public LabelStyle(LabelStyle style) {
            font = style.font;
            fontColor = style.fontColor == null ? null : new Color(style.fontColor);
            background = style.background;
        }
    }

    /** The layout the preferred sizes are measured with. */
    public static final GlyphLayout prefSizeLayout = new GlyphLayout();

    /** Style. */
    public LabelStyle style;
    /** Text. */
    public final StringBuilder text = new StringBuilder();
    /** Font scale, x and y. */
    public float fontScaleX = 1;
    public float fontScaleY = 1;
    /** Wrap: lines also break before a word that would pass the label's width. */
    public boolean wrap;

    private int labelAlign = 8;
    private int lineAlign = 8;
    private final GlyphLayout layout = new GlyphLayout();

    public Label(CharSequence text, LabelStyle style) {
        setStyle(style);
        setText(text);
        pack();
    }

    /** setAlignment(labelAlign, lineAlign) */
    public void setAlignment(int labelAlign, int lineAlign) {
        this.labelAlign = labelAlign;
        this.lineAlign = lineAlign;
    }

    /** setFontScale(scale) */
    public void setFontScale(float scale) {
        fontScaleX = scale;
        fontScaleY = scale;
    }

    /** setStyle(style) */
    public void setStyle(LabelStyle style) {
        if (style == null) {
            throw new IllegalArgumentException("style cannot be null.");
        }
        this.style = style;
    }

    /** setText(number) */
    public void setText(int value) {
        text.length = 0;
        text.append(Integer.toString(value));
    }

    /** setText(text) */
    public void setText(CharSequence text) {
        this.text.length = 0;
        this.text.append(text == null ? "" : text.toString());
    }

    /** pack(): the actor takes its preferred size. */
    public void pack() {
        setSize(getPrefWidth(), getPrefHeight());
    }

    /** The preferred width: the widest line in the scaled font. */
    public float getPrefWidth() {
        return measure(prefSizeLayout).width;
    }

    /** The preferred height: the text's height in the scaled font, with room for descenders. */
    public float getPrefHeight() {
        return measure(prefSizeLayout).height + 2 * descent();
    }

    /**
     * Room below the baseline for descenders in the scaled font, taken as half of what a line
     * has beyond the capitals; the text keeps as much room above its capitals.
     */
    private float descent() {
        BitmapFont font = style.font;
        if (font == null) {
            return 0;
        }
        return (font.getLineHeight() - font.getCapHeight()) / 2 * fontScaleY;
    }

    /** Lays the text out in the scaled font, lines placed within the widest by the line alignment. */
    private GlyphLayout measure(GlyphLayout into) {
        into.reset();
        BitmapFont font = style.font;
        if (font == null) {
            return into;
        }
        float scaleX = font.scaleX;
        float scaleY = font.scaleY;
        font.setScale(scaleX * fontScaleX, scaleY * fontScaleY);
        try {
            Color color = style.fontColor == null ? Color.WHITE : style.fontColor;
            into.setText(font, text, color, wrap ? width : 0, 8, wrap && width > 0);
            if (into.lines.size() > 1 && (lineAlign & Align.left) == 0) {
                into.setText(font, text, color, into.width, lineAlign, wrap && width > 0);
            }
        } finally {
            font.setScale(scaleX, scaleY);
        }
        return into;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if (style.background != null) {
            batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
            style.background.draw(batch, x, y, width, height);
        }
        BitmapFont font = style.font;
        if (font == null || text.length() == 0) {
            return;
        }
        measure(layout);
        Color color = layout.color;
        color.set(color.r * this.color.r, color.g * this.color.g, color.b * this.color.b, color.a * this.color.a * parentAlpha);
        float textX = (labelAlign & Align.left) != 0 ? x : (labelAlign & Align.right) != 0 ? x + width - layout.width
                : x + (width - layout.width) / 2;
        float textTop = (labelAlign & Align.top) != 0 ? y + height - descent() : (labelAlign & Align.bottom) != 0
                ? y + layout.height + descent() : y + (height + layout.height) / 2;
        float scaleX = font.scaleX;
        float scaleY = font.scaleY;
        font.setScale(scaleX * fontScaleX, scaleY * fontScaleY);
        try {
            font.draw(batch, layout, textX, textTop);
        } finally {
            font.setScale(scaleX, scaleY);
        }
    }

    @Override
    public void setAlignment(int alignment) { setAlignment(alignment, alignment); }
    public void setWrap(boolean wrap) { this.wrap = wrap; }
}
