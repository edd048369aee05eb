// Stand-in for the engine's GlyphLayout (obfuscated name E0.d_2): a text laid out in a font, as
// lines with their widths and offsets. b(font, text) lays out one unwrapped run; k is the width
// of the widest line, l the height (the cap height plus a line height for each further line).
package E0;

import java.util.ArrayList;
import java.util.List;

public class d_2 implements Y0.w_2.a_2 {
    /** Alignment bits as the code uses them. */
    public static final int CENTER = 1;
    public static final int LEFT = 8;
    public static final int RIGHT = 16;

    /** One laid-out line: its text, its x offset from the layout's left and its width. */
    public static final class Line {
        public final String text;
        public final float x;
        public final float width;

        Line(String text, float x, float width) {
            this.text = text;
            this.x = x;
            this.width = width;
        }
    }

    public float k;
    public float l;
    public final List<Line> lines = new ArrayList<>();
    public final D0.a_2 color = new D0.a_2(1, 1, 1, 1);

    /** setText(font, text) */
    public d_2 b(b_2 font, CharSequence text) {
        return setText(font, text, font.color, 0, LEFT, false);
    }

    /**
     * Lays the text out: lines break at '\n' and, with wrap, before a word that would pass
     * targetWidth; with a target width, halign places each line within it.
     */
    public d_2 setText(b_2 font, CharSequence text, D0.a_2 color, float targetWidth, int halign, boolean wrap) {
        y();
        this.color.e(color);
        List<String> texts = new ArrayList<>();
        for (String paragraph : text.toString().split("\n", -1)) {
            if (wrap && targetWidth > 0) {
                wrapInto(font, paragraph, targetWidth, texts);
            } else {
                texts.add(paragraph);
            }
        }
        for (String lineText : texts) {
            float width = font.width(lineText);
            float x = 0;
            if (targetWidth > 0 && (halign & LEFT) == 0) {
                x = (halign & RIGHT) != 0 ? targetWidth - width : (targetWidth - width) / 2;
            }
            lines.add(new Line(lineText, x, width));
            k = Math.max(k, width);
        }
        l = font.getCapHeight() + (lines.size() - 1) * font.getLineHeight();
        return this;
    }

    private static void wrapInto(b_2 font, String paragraph, float targetWidth, List<String> texts) {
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
    public void y() {
        lines.clear();
        k = 0;
        l = 0;
    }

    // Second names the code also uses.
    public d_2 setText(b_2 font, CharSequence text) { return b(font, text); }
}
