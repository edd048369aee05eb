// Stand-in for the engine's GlyphLayout: a text laid out in a font, as
// lines with their widths and offsets. setText(font, text) lays out one unwrapped run; width is the width
// of the widest line, height the height (the cap height plus a line height for each further line).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Pool;

public class GlyphLayout implements Pool.Poolable {

    /** One laid-out line: its text, its x offset from the layout's left and its width. */
    public static final class Line {
        public final String text;
        public final float x;
        public final float width;
        /** With colour markup: the line's runs of one colour each (else empty). */
        public final List<Run> runs = new ArrayList<>();

        Line(String text, float x, float width) {
            this.text = text;
            this.x = x;
            this.width = width;
        }
    }

    /** A run of text in one markup colour, at x from its line's left. */
    public static final class Run {
        public final String text;
        public final float x;
        public final Color color;

        Run(String text, float x, Color color) {
            this.text = text;
            this.x = x;
            this.color = color;
        }
    }

    public float width;
    public float height;
    public final List<Line> lines = new ArrayList<>();
    public final Color color = new Color(1, 1, 1, 1);

    /** setText(font, text) */
    public GlyphLayout setText(BitmapFont font, CharSequence text) {
        return setText(font, text, font.color, 0, Align.left, false);
    }

    /**
     * Lays the text out: lines break at '\n' and, with wrap, before a word that would pass
     * targetWidth; with a target width, halign places each line within it.
     */
    public GlyphLayout setText(BitmapFont font, CharSequence text, Color color, float targetWidth, int halign, boolean wrap) {
        reset();
        this.color.set(color);
        List<Color> colors = null;
        if (font.markupEnabled) {
            StringBuilder plain = new StringBuilder();
            colors = new ArrayList<>();
            parseMarkup(text, plain, colors);
            text = plain;
        }
        String all = text.toString();
        int from = 0;
        List<String> texts = new ArrayList<>();
        for (String paragraph : all.split("\n", -1)) {
            if (wrap && targetWidth > 0) {
                wrapInto(font, paragraph, targetWidth, texts);
            } else {
                texts.add(paragraph);
            }
        }
        for (String lineText : texts) {
            float width = font.width(lineText);
            float x = 0;
            if (targetWidth > 0 && (halign & Align.left) == 0) {
                x = (halign & Align.right) != 0 ? targetWidth - width : (targetWidth - width) / 2;
            }
            Line line = new Line(lineText, x, width);
            if (colors != null) {
                int start = all.indexOf(lineText, from);
                from = start + lineText.length();
                addRuns(font, line, colors.subList(start, from));
            }
            lines.add(line);
            this.width = Math.max(this.width, width);
        }
        height = font.getCapHeight() + (lines.size() - 1) * font.getLineHeight();
        return this;
    }

    /**
     * Colour markup: "[#RRGGBB]" or "[#RRGGBBAA]" starts a colour, "[]" goes back to the one
     * before, "[[" is a '['. Puts the text without tags in plain and each char's colour (null for
     * the layout's) in colors.
     */
    private static void parseMarkup(CharSequence text, StringBuilder plain, List<Color> colors) {
        java.util.ArrayDeque<Color> stack = new java.util.ArrayDeque<>();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int end = c == '[' ? text.toString().indexOf(']', i) : -1;
            if (c == '[' && i + 1 < text.length() && text.charAt(i + 1) == '[') {
                i++;
            } else if (end == i + 1) {
                stack.poll();
                i = end;
                continue;
            } else if (end > i && text.charAt(i + 1) == '#' && (end - i - 2 == 6 || end - i - 2 == 8)) {
                long rgba = Long.parseLong(text.subSequence(i + 2, end).toString(), 16);
                if (end - i - 2 == 6) {
                    rgba = rgba << 8 | 0xff;
                }
                stack.push(new Color((rgba >> 24 & 0xff) / 255f, (rgba >> 16 & 0xff) / 255f,
                        (rgba >> 8 & 0xff) / 255f, (rgba & 0xff) / 255f));
                i = end;
                continue;
            }
            plain.append(text.charAt(i));
            colors.add(stack.peek());
        }
    }

    /** Splits the line into runs of one colour. */
    private static void addRuns(BitmapFont font, Line line, List<Color> colors) {
        int start = 0;
        for (int i = 1; i <= colors.size(); i++) {
            if (i == colors.size() || colors.get(i) != colors.get(start)) {
                line.runs.add(new Run(line.text.substring(start, i), font.width(line.text.substring(0, start)),
                        colors.get(start)));
                start = i;
            }
        }
    }

    private static void wrapInto(BitmapFont font, String paragraph, float targetWidth, List<String> texts) {
        StringBuilder line = new StringBuilder();
        for (String word : paragraph.split(" ")) {
            if (line.length() > 0 && font.width(line + " " + word) > targetWidth) {
                texts.add(line.toString());
                line.setLength(0);
            }
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(word);
        }
        texts.add(line.toString());
    }

    /** reset() */
    @Override
    public void reset() {
        lines.clear();
        width = 0;
        height = 0;
    }
}
