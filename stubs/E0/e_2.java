// Stand-in for the engine's NinePatch (obfuscated name E0.e_2): a texture region cut into nine
// parts by left/right/top/bottom split widths, whose corners keep their size while the edges and
// middle stretch. k and l are the left and right widths.
package E0;

public class e_2 {
    public float k;
    public float l;
    public float topHeight;
    public float bottomHeight;
    public float middleWidth;
    public float middleHeight;
    public final D0.a_2 color = new D0.a_2(1, 1, 1, 1);
    /** The nine parts, top row first (in image order), each null when it is empty. */
    private final m_2[] parts = new m_2[9];

    /** NinePatch(texture, left, right, top, bottom) */
    public e_2(D0.n_2 texture, int left, int right, int top, int bottom) {
        this(new m_2(texture), left, right, top, bottom);
    }

    public e_2(m_2 region, int left, int right, int top, int bottom) {
        int middleColumn = region.o - left - right;
        int middleRow = region.p - top - bottom;
        int[] columnX = {0, left, left + middleColumn};
        int[] columnWidth = {left, middleColumn, right};
        int[] rowY = {0, top, top + middleRow};
        int[] rowHeight = {top, middleRow, bottom};
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                if (columnWidth[column] > 0 && rowHeight[row] > 0) {
                    parts[row * 3 + column] = new m_2(region, columnX[column], rowY[row],
                            columnWidth[column], rowHeight[row]);
                }
            }
        }
        k = left;
        l = right;
        topHeight = top;
        bottomHeight = bottom;
        middleWidth = middleColumn;
        middleHeight = middleRow;
    }

    /** NinePatch(ninePatch, color): the same parts and sizes, with its own colour. */
    public e_2(e_2 patch, D0.a_2 color) {
        System.arraycopy(patch.parts, 0, parts, 0, parts.length);
        k = patch.k;
        l = patch.l;
        topHeight = patch.topHeight;
        bottomHeight = patch.bottomHeight;
        middleWidth = patch.middleWidth;
        middleHeight = patch.middleHeight;
        this.color.e(color);
    }

    /** NinePatch(ninePatch): a copy with its own colour. */
    public e_2(e_2 patch) {
        this(patch, patch.color);
    }

    public void setColor(D0.a_2 color) {
        this.color.e(color);
    }

    public float getTotalWidth() {
        return k + middleWidth + l;
    }

    /** The name the popups use for getTotalHeight(). */
    public float b() {
        return getTotalHeight();
    }

    public float getTotalHeight() {
        return topHeight + middleHeight + bottomHeight;
    }

    /** Draws the patch stretched over the rectangle, tinted by the batch colour and its own. */
    public void draw(k_2 batch, float x, float y, float width, float height) {
        float[] columnX = {x, x + k, x + width - l};
        float[] columnWidth = {k, width - k - l, l};
        float[] rowY = {y + height - topHeight, y + bottomHeight, y};
        float[] rowHeight = {topHeight, height - topHeight - bottomHeight, bottomHeight};
        D0.a_2 batchColor = batch.y;
        float red = batchColor.a;
        float green = batchColor.b;
        float blue = batchColor.c;
        float alpha = batchColor.d;
        batch.p(red * color.a, green * color.b, blue * color.c, alpha * color.d);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                m_2 part = parts[row * 3 + column];
                if (part != null && columnWidth[column] > 0 && rowHeight[row] > 0) {
                    batch.h(part, columnX[column], rowY[row], columnWidth[column], rowHeight[row]);
                }
            }
        }
        batch.p(red, green, blue, alpha);
    }
}
