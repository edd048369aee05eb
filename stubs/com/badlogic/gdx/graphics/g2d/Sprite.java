// Stand-in for the engine's Sprite: a texture region with its own
// position (x, y), size (width, height), origin (originX, originY), rotation in degrees
// (rotationDegrees), scale (scaleX, scaleY) and colour (color), drawn by draw(batch) in its colour.
// dirty is the dirty flag the code sets after writing the
// scale fields; drawing always reads the fields, so it needs no recomputing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class Sprite extends TextureRegion {
    public final Color color = new Color(1, 1, 1, 1);
    public float x;
    public float y;
    public float width;
    public float height;
    public float originX;
    public float originY;
    public float rotationDegrees;
    public float scaleX = 1;
    public float scaleY = 1;
    public boolean dirty = true;

    /** Sprite(region): sized to the region, origin at its centre. */
    public Sprite(TextureRegion region) {
        super(region);
        setSize(Math.abs(region.regionWidth), Math.abs(region.regionHeight));
        setOrigin(width / 2, height / 2);
    }

    /** draw(batch) */
    public void draw(SpriteBatch batch) {
        batch.paint(this, x, y, originX, originY, width, height, scaleX, scaleY, rotationDegrees, color.r, color.g, color.b, color.a);
    }

    /** getColor() */
    public Color getColor() {
        return color;
    }

    /** setAlpha(alpha) */
    public void setAlpha(float alpha) {
        color.set(color.r, color.g, color.b, alpha);
    }

    /** setColor(red, green, blue, alpha) */
    public void setColor(float red, float green, float blue, float alpha) {
        color.set(red, green, blue, alpha);
    }

    /** setColor(color) */
    public void setColor(Color color) {
        this.color.set(color);
    }

    /** setOrigin(originX, originY) */
    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
        dirty = true;
    }

    /** setPosition(x, y) */
    public void setPosition(float positionX, float positionY) {
        x = positionX;
        y = positionY;
        dirty = true;
    }

    /** setRotation(degrees) */
    public void setRotation(float degrees) {
        rotationDegrees = degrees;
        dirty = true;
    }

    /** setScale(scale) */
    public void setScale(float scale) {
        scaleX = scale;
        scaleY = scale;
        dirty = true;
    }

    /** setSize(width, height) */
    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        dirty = true;
    }

    /** setX(x) */
    public void setX(float positionX) {
        x = positionX;
        dirty = true;
    }

    /** setY(y) */
    public void setY(float positionY) {
        y = positionY;
        dirty = true;
    }
}
