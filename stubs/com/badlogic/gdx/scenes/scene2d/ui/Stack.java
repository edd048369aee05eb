// Stand-in for the engine's Stack layout group: every child is laid out
// over the whole of the stack, one on top of the other. Its preferred size is that of its largest
// child; sizeInvalid says the preferred size must be worked out again.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Stack extends Group {
    public boolean sizeInvalid = true;

    private boolean needsLayout = true;
    private float prefWidth;
    private float prefHeight;

    public Stack() {
        transform = false;
        touchable = Touchable.childrenOnly;
    }

    public float getPrefWidth() {
        measure();
        return prefWidth;
    }

    public float getPrefHeight() {
        measure();
        return prefHeight;
    }

    private void measure() {
        if (!sizeInvalid) {
            return;
        }
        sizeInvalid = false;
        prefWidth = 0;
        prefHeight = 0;
        for (int index = 0; index < children.size; index++) {
            Actor child = children.get(index);
            prefWidth = Math.max(prefWidth, Cell.prefWidth(child));
            prefHeight = Math.max(prefHeight, Cell.prefHeight(child));
        }
    }

    @Override
    protected void sizeChanged() {
        needsLayout = true;
    }

    @Override
    protected void childrenChanged() {
        sizeInvalid = true;
        needsLayout = true;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if (needsLayout) {
            needsLayout = false;
            for (int index = 0; index < children.size; index++) {
                Actor child = children.get(index);
                child.setPosition(0, 0);
                child.setSize(width, height);
            }
        }
        super.draw(batch, parentAlpha);
    }
}
