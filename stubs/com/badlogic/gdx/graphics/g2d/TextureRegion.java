// Stand-in for the engine's TextureRegion: a rectangle of a texture.
// texture is the texture, u/v/u2/v2 the texture coordinates (0..1, v down from the top of the
// image), regionWidth/regionHeight the region's width and height in pixels.
package com.badlogic.gdx.graphics.g2d;

import java.awt.image.BufferedImage;
import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    public Texture texture;
    public float u;
    public float v;
    public float u2;
    public float v2;
    public int regionWidth;
    public int regionHeight;

    public TextureRegion() {
    }

    /** The whole texture. */
    public TextureRegion(Texture texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        setRegion(x, y, width, height);
    }

    public TextureRegion(TextureRegion region) {
        texture = region.texture;
        u = region.u;
        v = region.v;
        u2 = region.u2;
        v2 = region.v2;
        regionWidth = region.regionWidth;
        regionHeight = region.regionHeight;
    }

    /** A rectangle inside another region, relative to its top left corner. */
    public TextureRegion(TextureRegion region, int x, int y, int width, int height) {
        texture = region.texture;
        setRegion(region.getRegionX() + x, region.getRegionY() + y, width, height);
    }

    public void setRegion(int x, int y, int width, int height) {
        float invWidth = 1f / texture.getWidth();
        float invHeight = 1f / texture.getHeight();
        u = x * invWidth;
        v = y * invHeight;
        u2 = (x + width) * invWidth;
        v2 = (y + height) * invHeight;
        regionWidth = Math.abs(width);
        regionHeight = Math.abs(height);
    }

    public int getRegionX() {
        return Math.round(Math.min(u, u2) * texture.getWidth());
    }

    public int getRegionY() {
        return Math.round(Math.min(v, v2) * texture.getHeight());
    }

    /** The region's pixels (sharing the texture's), or null when there is nothing to draw. */
    BufferedImage pixels() {
        if (texture == null || texture.data == null) {
            return null;
        }
        BufferedImage image = texture.data;
        int x = Math.max(0, getRegionX());
        int y = Math.max(0, getRegionY());
        int width = Math.min(regionWidth, image.getWidth() - x);
        int height = Math.min(regionHeight, image.getHeight() - y);
        if (width <= 0 || height <= 0) {
            return null;
        }
        return image.getSubimage(x, y, width, height);
    }
}
