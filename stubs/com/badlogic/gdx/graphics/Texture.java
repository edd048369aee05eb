// Stand-in for the engine's Texture: an image read from a file of the
// app's assets. There is no GL: the pixels stay in memory as a java.awt image (data), which the batch
// stand-in paints from. setFilter(min, mag) keeps the filter, dispose() disposes.
package com.badlogic.gdx.graphics;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;
import com.badlogic.gdx.backends.android.AndroidFileHandle;

public class Texture {
    /** Filter values as the code passes them: 1 is Nearest, 2 is Linear. */
    public static final int NEAREST = 1;
    public static final int LINEAR = 2;

    /** The texture data: its pixels (null once disposed). */
    public BufferedImage data;
    public int minFilter = NEAREST;
    public int magFilter = NEAREST;
    private final int width;
    private final int height;

    /** Texture(file) */
    public Texture(AndroidFileHandle file) {
        this(read(file));
    }

    public Texture(BufferedImage image) {
        BufferedImage pixels = image;
        if (image.getType() != BufferedImage.TYPE_INT_ARGB) {
            pixels = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D graphics = pixels.createGraphics();
            graphics.drawImage(image, 0, 0, null);
            graphics.dispose();
        }
        data = pixels;
        width = pixels.getWidth();
        height = pixels.getHeight();
    }

    private static BufferedImage read(AndroidFileHandle file) {
        try (InputStream input = file.read()) {
            BufferedImage image = ImageIO.read(input);
            if (image == null) {
                throw new IllegalArgumentException("Not an image file: " + file.path());
            }
            return image;
        } catch (IOException e) {
            throw new UncheckedIOException("Couldn't load texture: " + file.path(), e);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** setFilter(minFilter, magFilter) */
    public void setFilter(int minFilter, int magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }

    /** dispose(): drops the pixels; a disposed texture draws nothing. */
    public void dispose() {
        data = null;
    }
}
