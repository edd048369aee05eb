// Stand-in for the engine's Table: a group that lays its children out in
// rows and columns of cells (Cell). add(actor) adds a cell to the current row, endRow() ends the row,
// pack() sizes the table to its content and lays it out. The fields that the code's own copy
// of row() touches are public: cells, implicitEndRow (whether the last row was ended only by a layout),
// rowDefaults (the defaults of the row's cells), cellPool (the shared pool of cells).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public class Table extends Group {
    public static final Pool<Cell> cellPool = new Pool<Cell>() {
        @Override
        protected Cell newObject() {
            return new Cell();
        }
    };

    public final Array<Cell> cells = new Array<>(4, true);
    public boolean implicitEndRow;
    public Cell rowDefaults;
    /** Alignment of the content in the table: centre 1, or top 2, bottom 4, left 8, right 16. */
    public int align = 1;

    private boolean needsLayout = true;
    private float[] columnWidths = new float[0];
    private float[] rowHeights = new float[0];
    private float[] columnExpand = new float[0];
    private float[] rowExpand = new float[0];

    public Table() {
        transform = false;
        touchable = Touchable.childrenOnly;
    }

    /** add(actor): a new cell for the actor at the end of the current row. */
    public Cell add(Actor actor) {
        Cell cell = cellPool.obtain();
        cell.reset();
        cell.actor = actor;
        if (implicitEndRow) {
            // A layout ended the row only to measure it: the row goes on.
            implicitEndRow = false;
            cells.peek().endRow = false;
        }
        if (rowDefaults != null) {
            cell.merge(rowDefaults);
        }
        cells.add(cell);
        if (actor != null) {
            addActor(actor);
        }
        invalidate();
        return cell;
    }

    /** endRow(): the last cell ends its row. */
    public void endRow() {
        if (cells.size > 0) {
            cells.peek().endRow = true;
        }
    }

    /** invalidate(): lay out again before the next draw. */
    public void invalidate() {
        needsLayout = true;
    }

    /** pack(): sizes the table to its content and lays it out. */
    public void pack() {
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
        invalidate();
    }

    @Override
    protected void childrenChanged() {
        invalidate();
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
        if (cells.size > 0 && !cells.peek().endRow) {
            endRow();
            implicitEndRow = true;
        }
        int columns = 0;
        int rows = 0;
        int column = 0;
        for (int index = 0; index < cells.size; index++) {
            Cell cell = cells.get(index);
            cell.row = rows;
            cell.column = column;
            column += cell.colspan();
            if (cell.endRow) {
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
            for (int index = 0; index < cells.size; index++) {
                Cell cell = cells.get(index);
                int span = cell.colspan();
                if ((span == 1) != (pass == 0)) {
                    continue;
                }
                float width = cell.prefWidth() + horizontalMargin(cell, columns);
                if (span == 1) {
                    columnWidths[cell.column] = Math.max(columnWidths[cell.column], width);
                    columnExpand[cell.column] = Math.max(columnExpand[cell.column], cell.expandX == null ? 0 : cell.expandX);
                } else {
                    float missing = width - sum(columnWidths, cell.column, span);
                    for (int spanned = cell.column; missing > 0 && spanned < cell.column + span; spanned++) {
                        columnWidths[spanned] += missing / span;
                    }
                }
                if (pass == 0) {
                    float height = cell.prefHeight() + verticalMargin(cell, rows);
                    rowHeights[cell.row] = Math.max(rowHeights[cell.row], height);
                    rowExpand[cell.row] = Math.max(rowExpand[cell.row], cell.expandY == null ? 0 : cell.expandY);
                }
            }
        }
        for (int index = 0; index < cells.size; index++) {
            Cell cell = cells.get(index);
            if (Boolean.TRUE.equals(cell.uniformX)) {
                uniformWidth = Math.max(uniformWidth, columnWidths[cell.column]);
            }
            if (Boolean.TRUE.equals(cell.uniformY)) {
                uniformHeight = Math.max(uniformHeight, rowHeights[cell.row]);
            }
        }
        for (int index = 0; index < cells.size; index++) {
            Cell cell = cells.get(index);
            if (Boolean.TRUE.equals(cell.uniformX)) {
                columnWidths[cell.column] = uniformWidth;
            }
            if (Boolean.TRUE.equals(cell.uniformY)) {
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
        float left = (align & Align.left) != 0 ? 0 : (align & Align.right) != 0 ? width - contentWidth : (width - contentWidth) / 2;
        float top = (align & Align.top) != 0 ? height : (align & Align.bottom) != 0 ? contentHeight : (height + contentHeight) / 2;
        for (int index = 0; index < cells.size; index++) {
            Cell cell = cells.get(index);
            if (cell.actor == null) {
                continue;
            }
            int span = cell.colspan();
            float areaX = left + sum(widths, 0, cell.column) + space(cell.spaceLeft, cell, cell.column > 0) + cell.get(cell.padLeft);
            float areaWidth = sum(widths, cell.column, span) - horizontalMargin(cell, widths.length);
            float areaTop = top - sum(heights, 0, cell.row) - space(cell.spaceTop, cell, cell.row > 0) - cell.get(cell.padTop);
            float areaHeight = heights[cell.row] - verticalMargin(cell, heights.length);

            float fillX = cell.fillX == null ? 0 : cell.fillX;
            float fillY = cell.fillY == null ? 0 : cell.fillY;
            float width = fillX > 0 ? areaWidth * fillX : Math.min(cell.prefWidth(), areaWidth);
            float height = fillY > 0 ? areaHeight * fillY : Math.min(cell.prefHeight(), areaHeight);
            width = Cell.clamp(width, cell.minWidth(), cell.get(cell.maxWidth));
            height = Cell.clamp(height, cell.minHeight(), cell.get(cell.maxHeight));

            int align = cell.align == null ? Align.center : cell.align;
            float x = (align & Align.left) != 0 ? areaX : (align & Align.right) != 0 ? areaX + areaWidth - width
                    : areaX + (areaWidth - width) / 2;
            float y = (align & Align.top) != 0 ? areaTop - height : (align & Align.bottom) != 0 ? areaTop - areaHeight
                    : areaTop - areaHeight + (areaHeight - height) / 2;
            cell.actor.setPosition(x, y);
            cell.actor.setSize(width, height);
        }
    }

    private static float horizontalMargin(Cell cell, int columns) {
        return cell.get(cell.padLeft) + cell.get(cell.padRight) + space(cell.spaceLeft, cell, cell.column > 0)
                + space(cell.spaceRight, cell, cell.column + cell.colspan() < columns);
    }

    private static float verticalMargin(Cell cell, int rows) {
        return cell.get(cell.padTop) + cell.get(cell.padBottom) + space(cell.spaceTop, cell, cell.row > 0)
                + space(cell.spaceBottom, cell, cell.row < rows - 1);
    }

    /** Spacing applies only between cells, not at the table's edges. */
    private static float space(Value value, Cell cell, boolean inside) {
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
