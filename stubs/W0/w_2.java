// Stand-in for the engine's Table (obfuscated name W0.w_2): a group that lays its children out in
// rows and columns of cells (W0.d_2). v0(actor) adds a cell to the current row, B0() ends the row,
// u0() sizes the table to its content and lays it out (pack). The fields that the code's own copy
// of row() touches are public: O the cells, N whether the last row was ended only by a layout, R
// the defaults of the row's cells, r0 the shared pool of cells.
package W0;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public class w_2 extends Group {
    public static final Pool<d_2> r0 = new Pool<d_2>() {
        @Override
        protected d_2 newObject() {
            return new d_2();
        }
    };

    public final Array<d_2> O = new Array<>(4, true);
    public boolean N;
    public d_2 R;
    /** Alignment of the content in the table: centre 1, or top 2, bottom 4, left 8, right 16. */
    public int j0 = 1;

    private boolean needsLayout = true;
    private float[] columnWidths = new float[0];
    private float[] rowHeights = new float[0];
    private float[] columnExpand = new float[0];
    private float[] rowExpand = new float[0];

    public w_2() {
        transform = false;
        touchable = Touchable.childrenOnly;
    }

    /** add(actor): a new cell for the actor at the end of the current row. */
    public d_2 v0(Actor actor) {
        d_2 cell = r0.obtain();
        cell.reset();
        cell.actor = actor;
        if (N) {
            // A layout ended the row only to measure it: the row goes on.
            N = false;
            O.peek().K = false;
        }
        if (R != null) {
            cell.merge(R);
        }
        O.add(cell);
        if (actor != null) {
            addActor(actor);
        }
        b();
        return cell;
    }

    /** endRow(): the last cell ends its row. */
    public void B0() {
        if (O.size > 0) {
            O.peek().K = true;
        }
    }

    /** invalidate(): lay out again before the next draw. */
    public void b() {
        needsLayout = true;
    }

    /** pack(): sizes the table to its content and lays it out. */
    public void u0() {
        measure();
        setSize(sum(columnWidths, 0, columnWidths.length), sum(rowHeights, 0, rowHeights.length));
        layout();
    }

    public float getPrefWidth() {
        measure();
        return sum(columnWidths, 0, columnWidths.length);
    }

    public float getPrefHeight() {
        measure();
        return sum(rowHeights, 0, rowHeights.length);
    }

    @Override
    protected void sizeChanged() {
        b();
    }

    @Override
    protected void childrenChanged() {
        b();
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if (needsLayout) {
            layout();
        }
        super.draw(batch, parentAlpha);
    }

    /** Works out each cell's row and column and the preferred size of each column and row. */
    private void measure() {
        if (O.size > 0 && !O.peek().K) {
            B0();
            N = true;
        }
        int columns = 0;
        int rows = 0;
        int column = 0;
        for (int index = 0; index < O.size; index++) {
            d_2 cell = O.get(index);
            cell.row = rows;
            cell.column = column;
            column += cell.colspan();
            if (cell.K) {
                columns = Math.max(columns, column);
                rows++;
                column = 0;
            }
        }
        columnWidths = new float[columns];
        rowHeights = new float[rows];
        columnExpand = new float[columns];
        rowExpand = new float[rows];
        float uniformWidth = 0;
        float uniformHeight = 0;
        // Single-column cells first, then spanning cells widen their columns evenly if needed.
        for (int pass = 0; pass < 2; pass++) {
            for (int index = 0; index < O.size; index++) {
                d_2 cell = O.get(index);
                int span = cell.colspan();
                if ((span == 1) != (pass == 0)) {
                    continue;
                }
                float width = cell.prefWidth() + horizontalMargin(cell, columns);
                if (span == 1) {
                    columnWidths[cell.column] = Math.max(columnWidths[cell.column], width);
                    columnExpand[cell.column] = Math.max(columnExpand[cell.column], cell.A == null ? 0 : cell.A);
                } else {
                    float missing = width - sum(columnWidths, cell.column, span);
                    for (int spanned = cell.column; missing > 0 && spanned < cell.column + span; spanned++) {
                        columnWidths[spanned] += missing / span;
                    }
                }
                if (pass == 0) {
                    float height = cell.prefHeight() + verticalMargin(cell, rows);
                    rowHeights[cell.row] = Math.max(rowHeights[cell.row], height);
                    rowExpand[cell.row] = Math.max(rowExpand[cell.row], cell.B == null ? 0 : cell.B);
                }
            }
        }
        for (int index = 0; index < O.size; index++) {
            d_2 cell = O.get(index);
            if (Boolean.TRUE.equals(cell.D)) {
                uniformWidth = Math.max(uniformWidth, columnWidths[cell.column]);
            }
            if (Boolean.TRUE.equals(cell.E)) {
                uniformHeight = Math.max(uniformHeight, rowHeights[cell.row]);
            }
        }
        for (int index = 0; index < O.size; index++) {
            d_2 cell = O.get(index);
            if (Boolean.TRUE.equals(cell.D)) {
                columnWidths[cell.column] = uniformWidth;
            }
            if (Boolean.TRUE.equals(cell.E)) {
                rowHeights[cell.row] = uniformHeight;
            }
        }
    }

    /** Places and sizes each cell's actor in the table's current size. */
    private void layout() {
        needsLayout = false;
        measure();
        float[] widths = share(columnWidths, columnExpand, width);
        float[] heights = share(rowHeights, rowExpand, height);
        float contentWidth = sum(widths, 0, widths.length);
        float contentHeight = sum(heights, 0, heights.length);
        float left = (j0 & 8) != 0 ? 0 : (j0 & 16) != 0 ? width - contentWidth : (width - contentWidth) / 2;
        float top = (j0 & 2) != 0 ? height : (j0 & 4) != 0 ? contentHeight : (height + contentHeight) / 2;
        for (int index = 0; index < O.size; index++) {
            d_2 cell = O.get(index);
            if (cell.actor == null) {
                continue;
            }
            int span = cell.colspan();
            float areaX = left + sum(widths, 0, cell.column) + space(cell.q, cell, cell.column > 0) + cell.get(cell.u);
            float areaWidth = sum(widths, cell.column, span) - horizontalMargin(cell, widths.length);
            float areaTop = top - sum(heights, 0, cell.row) - space(cell.p, cell, cell.row > 0) - cell.get(cell.t);
            float areaHeight = heights[cell.row] - verticalMargin(cell, heights.length);

            float fillX = cell.x == null ? 0 : cell.x;
            float fillY = cell.y == null ? 0 : cell.y;
            float width = fillX > 0 ? areaWidth * fillX : Math.min(cell.prefWidth(), areaWidth);
            float height = fillY > 0 ? areaHeight * fillY : Math.min(cell.prefHeight(), areaHeight);
            width = d_2.clamp(width, cell.minWidth(), cell.get(cell.n));
            height = d_2.clamp(height, cell.minHeight(), cell.get(cell.o));

            int align = cell.z == null ? 1 : cell.z;
            float x = (align & 8) != 0 ? areaX : (align & 16) != 0 ? areaX + areaWidth - width
                    : areaX + (areaWidth - width) / 2;
            float y = (align & 2) != 0 ? areaTop - height : (align & 4) != 0 ? areaTop - areaHeight
                    : areaTop - areaHeight + (areaHeight - height) / 2;
            cell.actor.setPosition(x, y);
            cell.actor.setSize(width, height);
        }
    }

    private static float horizontalMargin(d_2 cell, int columns) {
        return cell.get(cell.u) + cell.get(cell.w) + space(cell.q, cell, cell.column > 0)
                + space(cell.s, cell, cell.column + cell.colspan() < columns);
    }

    private static float verticalMargin(d_2 cell, int rows) {
        return cell.get(cell.t) + cell.get(cell.v) + space(cell.p, cell, cell.row > 0)
                + space(cell.r, cell, cell.row < rows - 1);
    }

    /** Spacing applies only between cells, not at the table's edges. */
    private static float space(C_2 value, d_2 cell, boolean inside) {
        return inside ? cell.get(value) : 0;
    }

    /** The sizes with the room beyond their total shared out by the expand weights. */
    private static float[] share(float[] sizes, float[] weights, float room) {
        float[] shared = sizes.clone();
        float extra = room - sum(sizes, 0, sizes.length);
        float totalWeight = sum(weights, 0, weights.length);
        if (extra > 0 && totalWeight > 0) {
            for (int index = 0; index < shared.length; index++) {
                shared[index] += extra * weights[index] / totalWeight;
            }
        }
        return shared;
    }

    private static float sum(float[] values, int from, int count) {
        float total = 0;
        for (int index = from; index < Math.min(values.length, from + count); index++) {
            total += values[index];
        }
        return total;
    }
}
