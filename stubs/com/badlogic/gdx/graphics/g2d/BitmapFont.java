// Stand-in for the engine's BitmapFont. The font file is read as a
// TrueType font through java.awt.Font; its pixel size is the last number in the file name (for
// example "title_48.fnt" gives 48), else 32. Metrics (cap height, line height, text widths) come
// from that font, and the batch draws text with it. regions holds the font's page: one region over an
// image of its printable ASCII glyphs, whose texture filter (Linear or Nearest) decides whether
// text is drawn smoothed.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Align;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.backends.android.AndroidFileHandle;

public class BitmapFont {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    public static final int DEFAULT_SIZE = 32;
    private static final Pattern SIZE_IN_NAME = Pattern.compile("(\\d+)\\D*$");
    static final FontRenderContext RENDER_CONTEXT = new FontRenderContext(null, true, true);

    /** The font's page regions. */
    public final Array<TextureRegion> regions = new Array<>();
    public final Color color = new Color(1, 1, 1, 1);
    public float scaleX = 1;
    public float scaleY = 1;
    /** Whether text in this font reads colour markup ("[#602E04]...[]"; the engine's markupEnabled). */
    public boolean markupEnabled;
    final Font font;
    private final float capHeight;
    private final float lineHeight;

    /** BitmapFont(fontFile) */
    public BitmapFont(AndroidFileHandle fontFile) {
        this(readFont(fontFile).deriveFont((float) sizeOf(fontFile.nameWithoutExtension())));
    }

    public BitmapFont(Font font) {
        this.font = font;
        LineMetrics metrics = font.getLineMetrics("Hg", RENDER_CONTEXT);
        lineHeight = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
        capHeight = (float) -font.createGlyphVector(RENDER_CONTEXT, "H").getVisualBounds().getY();
        regions.add(new TextureRegion(new Texture(glyphPage())));
    }

    private static Font readFont(AndroidFileHandle file) {
        try (InputStream input = file.read()) {
            return Font.createFont(Font.TRUETYPE_FONT, input);
        } catch (IOException e) {
            throw new UncheckedIOException("Couldn't load font: " + file.path(), e);
        } catch (FontFormatException e) {
            throw new IllegalArgumentException("Not a TrueType font: " + file.path(), e);
        }
    }

    private static int sizeOf(String name) {
        Matcher matcher = SIZE_IN_NAME.matcher(name);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : DEFAULT_SIZE;
    }

    /** An image of the printable ASCII glyphs, 16 to a row. */
    private BufferedImage glyphPage() {
        int cell = (int) Math.ceil(lineHeight);
        BufferedImage page = new BufferedImage(16 * cell, 6 * cell, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = page.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.setFont(font);
        graphics.setColor(java.awt.Color.WHITE);
        for (char glyph = 32; glyph < 127; glyph++) {
            int index = glyph - 32;
            graphics.drawString(String.valueOf(glyph), (index % 16) * cell, (index / 16) * cell + capHeight);
        }
        graphics.dispose();
        return page;
    }

    /** Whether text is drawn smoothed: the page texture's magnifying filter is not Nearest. */
    boolean smooth() {
        return regions.first().texture.magFilter != Texture.NEAREST;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color.set(color);
    }

    /** Height of a capital letter above the baseline, scaled. */
    public float getCapHeight() {
        return capHeight * scaleY;
    }

    /** Distance between two baselines, scaled. */
    public float getLineHeight() {
        return lineHeight * scaleY;
    }

    /** Advance width of a line of text, scaled. */
    float width(String text) {
        return (float) font.getStringBounds(text, RENDER_CONTEXT).getWidth() * scaleX;
    }

    /** Draws the text with its top at y, in the font's colour; returns its layout. */
    public GlyphLayout draw(SpriteBatch batch, CharSequence text, float x, float y) {
        return draw(batch, text, x, y, 0, Align.left, false);
    }

    /** Draws the text aligned (and wrapped) within targetWidth, with its top at y. */
    public GlyphLayout draw(SpriteBatch batch, CharSequence text, float x, float y, float targetWidth, int halign, boolean wrap) {
        GlyphLayout layout = new GlyphLayout();
        layout.setText(this, text, color, targetWidth, halign, wrap);
        draw(batch, layout, x, y);
        return layout;
    }

    /** Draws a layout made for this font, with its top at y. */
    public void draw(SpriteBatch batch, GlyphLayout layout, float x, float y) {
        batch.paintText(this, layout, x, y);
    }
}
