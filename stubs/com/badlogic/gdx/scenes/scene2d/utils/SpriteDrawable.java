// Stand-in for the engine's SpriteDrawable: draws a sprite's region over
// the rectangle, tinted by the sprite's own colour on top of the batch's; its minimum size is the
// sprite's size.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class SpriteDrawable implements Drawable {
    private final Sprite sprite;

    public SpriteDrawable(Sprite sprite) {
        this.sprite = sprite;
    }

    @Override
    public void draw(SpriteBatch batch, float x, float y, float width, float height) {
        draw(batch, x, y, width / 2, height / 2, width, height, 1, 1, 0);
    }

    @Override
    public void draw(SpriteBatch batch, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
        Color batchColor = batch.color;
        float red = batchColor.r;
        float green = batchColor.g;
        float blue = batchColor.b;
        float alpha = batchColor.a;
        Color tint = sprite.getColor();
        batch.setColor(red * tint.r, green * tint.g, blue * tint.b, alpha * tint.a);
        batch.draw(sprite, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
        batch.setColor(red, green, blue, alpha);
    }

    @Override
    public float getMinWidth() {
        return sprite.width;
    }

    @Override
    public float getMinHeight() {
        return sprite.height;
    }
}
