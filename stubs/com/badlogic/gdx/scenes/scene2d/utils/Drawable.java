// Stand-in for the engine's Drawable: something that draws itself through
// the Batch into a given rectangle, in the batch's current colour. Widgets take their natural size
// from its minimum size.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface Drawable {
    /** Draws into the rectangle at (x, y) of the given size. */
    void draw(SpriteBatch batch, float x, float y, float width, float height);

    /** Draws into the rectangle, scaled and rotated (degrees) around the origin (relative to x, y). */
    void draw(SpriteBatch batch, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation);

    float getMinWidth();

    float getMinHeight();
}
