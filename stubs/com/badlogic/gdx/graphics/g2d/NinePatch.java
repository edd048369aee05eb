// Stand-in for the engine's NinePatch: a texture region cut into nine
// parts by left/right/top/bottom split widths, whose corners keep their size while the edges and
// middle stretch. leftWidth and rightWidth are the left and right widths.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

public class NinePatch {
    public float leftWidth;
    public float rightWidth;
    public float topHeight;
    public float bottomHeight;
    public float middleWidth;
    public float middleHeight;
    public final Color color = new Color(1, 1, 1, 1);
    /** The nine parts, top row first (in image order), each null when it is empty. */
    private final TextureRegion[] parts = new TextureRegion[9];

    /** NinePatch(texture, left, right, top, bottom) */
    public NinePatch(Texture texture, int left, int right, int top, int bottom) {
        this(new TextureRegion(texture), left, right, top, bottom);
    }

    public NinePatch(TextureRegion region, int left, int right, int top, int bottom) {
        int middleColumn = region.regionWidth - left - right;
        int middleRow = region.regionHeight - top - bottom;
        int[] columnX = {0, left, left + middleColumn};
        int[] columnWidth = {left, middleColumn, right};
        int[] rowY = {0, top, top + middleRow};
        int[] rowHeight = {top, middleRow, bottom};
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                if (columnWidth[column] > 0 && rowHeight[row] > 0) {
                    parts[row * 3 + column] = new TextureRegion(region, columnX[column], rowY[row],
                            columnWidth[column], rowHeight[row]);
                }
            }
        }
        leftWidth = left;
        rightWidth = right;
        topHeight = top;
        bottomHeight = bottom;
        middleWidth = middleColumn;
        middleHeight = middleRow;
    }

    /** NinePatch(ninePatch, color): the same parts and sizes, with its own colour. */
    public NinePatch(NinePatch patch, Color color) {
        System.arraycopy(patch.parts, 0, parts, 0, parts.length);
        leftWidth = patch.leftWidth;
        rightWidth = patch.rightWidth;
        topHeight = patch.topHeight;
        bottomHeight = patch.bottomHeight;
        middleWidth = patch.middleWidth;
        middleHeight = patch.middleHeight;
        this.color.set(color);
    }

    /** NinePatch(ninePatch): a copy with its own colour. */
    public NinePatch(NinePatch patch) {
        this(patch, patch.color);
    }

    public void setColor(Color color) {
        this.color.set(color);
    }

    public float getTotalWidth() {
        return leftWidth + middleWidth + rightWidth;
    }

    public float getTotalHeight() {
        return topHeight + middleHeight + bottomHeight;
    }

    /** Draws the patch stretched over the rectangle, tinted by the batch colour and its own. */
    public void draw(SpriteBatch batch, float x, float y, float width, float height) {
        float[] columnX = {x, x + leftWidth, x + width - rightWidth};
        float[] columnWidth = {leftWidth, width - leftWidth - rightWidth, rightWidth};
        float[] rowY = {y + height - topHeight, y + bottomHeight, y};
        float[] rowHeight = {topHeight, height - topHeight - bottomHeight, bottomHeight};
        Color batchColor = batch.color;
        float red = batchColor.r;
        float green = batchColor.g;
        float blue = batchColor.b;
        float alpha = batchColor.a;
        batch.setColor(red * color.r, green * color.g, blue * color.b, alpha * color.a);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                TextureRegion part = parts[row * 3 + column];
                if (part != null && columnWidth[column] > 0 && rowHeight[row] > 0) {
                    batch.draw(part, columnX[column], rowY[row], columnWidth[column], rowHeight[row]);
                }
            }
        }
        batch.setColor(red, green, blue, alpha);
    }
}
