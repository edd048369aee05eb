// Stand-in for the engine's TextureRegionDrawable: draws a texture region
// (an atlas region, for instance) stretched over the rectangle; its minimum size is the region's.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable implements Drawable {
    private final TextureRegion region;

    public TextureRegionDrawable(TextureRegion region) {
        this.region = region;
    }

    @Override
    public void draw(SpriteBatch batch, float x, float y, float width, float height) {
        batch.draw(region, x, y, width, height);
    }

    @Override
    public void draw(SpriteBatch batch, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
        batch.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }

    @Override
    public float getMinWidth() {
        return region.regionWidth;
    }

    @Override
    public float getMinHeight() {
        return region.regionHeight;
    }

    // Second names the code also uses: the region's size.
    public float getWidth() { return getMinWidth(); }
    public float getHeight() { return getMinHeight(); }
}
