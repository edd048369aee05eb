// Stand-in for the engine's Table cell: one actor's place in a Table
// table. Every setting is a public field that may be null, meaning "not set": then the actor's own
// size, no padding or spacing, no fill, no expand, centred, one column wide. endRow ends the cell's row.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Cell {
    /** Minimum, preferred and maximum width and height (a maximum of 0 or less is no limit). */
    public Value minWidth;
    public Value minHeight;
    public Value prefWidth;
    public Value prefHeight;
    public Value maxWidth;
    public Value maxHeight;
    /** Space to the neighbouring cells: top, left, bottom, right (not at the table's edges). */
    public Value spaceTop;
    public Value spaceLeft;
    public Value spaceBottom;
    public Value spaceRight;
    /** Padding around the actor: top, left, bottom, right. */
    public Value padTop;
    public Value padLeft;
    public Value padBottom;
    public Value padRight;
    /** Fill: the share (0..1) of the cell's width and height that the actor is stretched to. */
    public Float fillX;
    public Float fillY;
    /** Alignment of the actor in the cell: centre 1, or top 2, bottom 4, left 8, right 16. */
    public Integer align;
    /** Expand: weights for sharing the table's leftover width and height. */
    public Integer expandX;
    public Integer expandY;
    /** Number of columns the cell spans. */
    public Integer colspan;
    /** Uniform: all uniform cells get the width (height) of the widest (tallest) of them. */
    public Boolean uniformX;
    public Boolean uniformY;
    /** Whether this is the last cell of its row. */
    public boolean endRow;

    Actor actor;
    int column;
    int row;

    /** Forgets the actor and every setting. */
    void reset() {
        actor = null;
        minWidth = minHeight = prefWidth = prefHeight = maxWidth = maxHeight = null;
        spaceTop = spaceLeft = spaceBottom = spaceRight = null;
        padTop = padLeft = padBottom = padRight = null;
        fillX = fillY = null;
        align = expandX = expandY = colspan = null;
        uniformX = uniformY = null;
        endRow = false;
    }

    /** Takes each setting of the defaults that this cell does not set itself. */
    void merge(Cell defaults) {
        minWidth = minWidth != null ? minWidth : defaults.minWidth;
        minHeight = minHeight != null ? minHeight : defaults.minHeight;
        prefWidth = prefWidth != null ? prefWidth : defaults.prefWidth;
        prefHeight = prefHeight != null ? prefHeight : defaults.prefHeight;
        maxWidth = maxWidth != null ? maxWidth : defaults.maxWidth;
        maxHeight = maxHeight != null ? maxHeight : defaults.maxHeight;
        spaceTop = spaceTop != null ? spaceTop : defaults.spaceTop;
        spaceLeft = spaceLeft != null ? spaceLeft : defaults.spaceLeft;
        spaceBottom = spaceBottom != null ? spaceBottom : defaults.spaceBottom;
        spaceRight = spaceRight != null ? spaceRight : defaults.spaceRight;
        padTop = padTop != null ? padTop : defaults.padTop;
        padLeft = padLeft != null ? padLeft : defaults.padLeft;
        padBottom = padBottom != null ? padBottom : defaults.padBottom;
        padRight = padRight != null ? padRight : defaults.padRight;
        fillX = fillX != null ? fillX : defaults.fillX;
        fillY = fillY != null ? fillY : defaults.fillY;
        align = align != null ? align : defaults.align;
        expandX = expandX != null ? expandX : defaults.expandX;
        expandY = expandY != null ? expandY : defaults.expandY;
        colspan = colspan != null ? colspan : defaults.colspan;
        uniformX = uniformX != null ? uniformX : defaults.uniformX;
        uniformY = uniformY != null ? uniformY : defaults.uniformY;
    }

    int colspan() {
        return colspan == null ? 1 : Math.max(1, colspan);
    }

    float get(Value value) {
        return value == null ? 0 : value.get(actor);
    }

    /** The actor's width as the cell wants it: preferred, at least the minimum, at most the maximum. */
    float prefWidth() {
        float pref = prefWidth != null ? get(prefWidth) : prefWidth(actor);
        return clamp(pref, minWidth != null ? get(minWidth) : pref, get(maxWidth));
    }

    float prefHeight() {
        float pref = prefHeight != null ? get(prefHeight) : prefHeight(actor);
        return clamp(pref, minHeight != null ? get(minHeight) : pref, get(maxHeight));
    }

    float minWidth() {
        return minWidth != null ? get(minWidth) : prefWidth(actor);
    }

    float minHeight() {
        return minHeight != null ? get(minHeight) : prefHeight(actor);
    }

    static float clamp(float size, float min, float max) {
        size = Math.max(size, min);
        return max > 0 ? Math.min(size, max) : size;
    }

    /** The preferred width of an actor: a widget's own, else its current width. */
    static float prefWidth(Actor actor) {
        if (actor == null) {
            return 0;
        }
        if (actor instanceof Label) {
            return ((Label) actor).getPrefWidth();
        }
        if (actor instanceof Image) {
            return ((Image) actor).getPrefWidth();
        }
        if (actor instanceof Button) {
            return ((Button) actor).getPrefWidth();
        }
        if (actor instanceof Stack) {
            return ((Stack) actor).getPrefWidth();
        }
        if (actor instanceof Table) {
            return ((Table) actor).getPrefWidth();
        }
        return actor.width;
    }

    static float prefHeight(Actor actor) {
        if (actor == null) {
            return 0;
        }
        if (actor instanceof Label) {
            return ((Label) actor).getPrefHeight();
        }
        if (actor instanceof Image) {
            return ((Image) actor).getPrefHeight();
        }
        if (actor instanceof Button) {
            return ((Button) actor).getPrefHeight();
        }
        if (actor instanceof Stack) {
            return ((Stack) actor).getPrefHeight();
        }
        if (actor instanceof Table) {
            return ((Table) actor).getPrefHeight();
        }
        return actor.height;
    }
}
