// Stand-in for the engine's NinePatchDrawable: draws a nine-patch over the
// rectangle (corners kept, edges and centre stretched; scaled or rotated through the batch's
// transform); its minimum size is the patch's total size.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class NinePatchDrawable implements Drawable {
    private final NinePatch patch;

    public NinePatchDrawable(NinePatch patch) {
        this.patch = patch;
    }

    @Override
    public void draw(SpriteBatch batch, float x, float y, float width, float height) {
        patch.draw(batch, x, y, width, height);
    }

    @Override
    public void draw(SpriteBatch batch, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
        java.awt.geom.AffineTransform saved = batch.getTransformMatrix();
        java.awt.geom.AffineTransform placed = batch.getTransformMatrix();
        placed.translate(x + originX, y + originY);
        placed.rotate(Math.toRadians(rotation));
        placed.scale(scaleX, scaleY);
        placed.translate(-originX, -originY);
        batch.setTransformMatrix(placed);
        patch.draw(batch, 0, 0, width, height);
        batch.setTransformMatrix(saved);
    }

    @Override
    public float getMinWidth() {
        return patch.getTotalWidth();
    }

    @Override
    public float getMinHeight() {
        return patch.getTotalHeight();
    }
}
