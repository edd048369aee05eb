// Stand-in for the engine's SpriteBatch, and the renderer stand-in: there
// is no GL, and every draw is painted at once into one offscreen java.awt image, the frame, which
// stands for the screen. The frame is sized from Gdx.graphics (width, height) when a batch
// begins; saveFrame(file) writes it as a PNG. World coordinates (y up) map to frame pixels through
// the projection (the camera's view, setProjection) and the screen viewport that the last applied
// Viewport set, like glViewport. Region draws carry the batch colour (color) as a tint and alpha, with
// scale and rotation; the raw vertex path (vertices, idx, lastTexture, switchTexture(texture), flush()) paints its quads on
// flush; text is drawn by the font through paintText.
package com.badlogic.gdx.graphics.g2d;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class SpriteBatch {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final int VERTEX_SIZE = 5;
    private static final int QUAD_SIZE = 4 * VERTEX_SIZE;

    private static BufferedImage frame;
    private static int viewportX;
    private static int viewportY;
    private static int viewportWidth;
    private static int viewportHeight;

    /** Vertices written by the raw path: x, y, packed colour, u, v for each corner. */
    public final float[] vertices = new float[1000 * QUAD_SIZE];
    /** Index of the next free vertex float. */
    public int idx;
    /** The texture of the vertices in vertices. */
    public Texture lastTexture;
    /** Whether begin() was called without end(). */
    public boolean drawing;
    /** The batch colour. */
    public final Color color = new Color(1, 1, 1, 1);
    /** The batch colour packed as the vertices store it. */
    public float colorPacked = color.toFloatBits();

    private boolean projectionSet;
    private float projectionLeft;
    private float projectionBottom;
    private float projectionWidth;
    private float projectionHeight;
    private AffineTransform transform = new AffineTransform();
    private Graphics2D graphics;

    /** The current frame (null before the first begin()). */
    public static synchronized BufferedImage getFrame() {
        return frame;
    }

    /** Writes the current frame as a PNG file. */
    public static synchronized void saveFrame(File file) throws IOException {
        if (frame == null) {
            throw new IllegalStateException("Nothing has been drawn yet.");
        }
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        ImageIO.write(frame, "png", file);
    }

    /** Fills the whole frame with a colour, as clearing the screen does. */
    public static synchronized void clearFrame(float red, float green, float blue, float alpha) {
        BufferedImage image = ensureFrame();
        Graphics2D clear = image.createGraphics();
        clear.setComposite(AlphaComposite.Src);
        clear.setColor(new java.awt.Color(clamp(red), clamp(green), clamp(blue), clamp(alpha)));
        clear.fillRect(0, 0, image.getWidth(), image.getHeight());
        clear.dispose();
    }

    /** The screen rectangle (pixels, y up from the bottom) that world drawing maps to. */
    public static synchronized void viewport(int x, int y, int width, int height) {
        viewportX = x;
        viewportY = y;
        viewportWidth = width;
        viewportHeight = height;
    }

    private static BufferedImage ensureFrame() {
        AndroidGraphics screen = Gdx.graphics;
        if (screen == null) {
            throw new IllegalStateException("Gdx.graphics is not set: the host sets Gdx.graphics first.");
        }
        int width = Math.max(1, screen.width);
        int height = Math.max(1, screen.height);
        if (frame == null || frame.getWidth() != width || frame.getHeight() != height) {
            frame = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        }
        return frame;
    }

    public void begin() {
        if (drawing) {
            throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        }
        synchronized (SpriteBatch.class) {
            graphics = ensureFrame().createGraphics();
        }
        graphics.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        idx = 0;
        lastTexture = null;
        drawing = true;
    }

    public void end() {
        if (!drawing) {
            throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        }
        flush();
        graphics.dispose();
        graphics = null;
        drawing = false;
    }

    /** Sets the world rectangle that is seen: the camera's view after its update(). */
    public void setProjection(OrthographicCamera camera) {
        flush();
        projectionSet = true;
        projectionLeft = camera.viewLeft;
        projectionBottom = camera.viewBottom;
        projectionWidth = camera.viewWidth;
        projectionHeight = camera.viewHeight;
    }

    /** A copy of the transform applied to all drawing (world units, y up). */
    public AffineTransform getTransformMatrix() {
        return new AffineTransform(transform);
    }

    public void setTransformMatrix(AffineTransform transform) {
        flush();
        this.transform = new AffineTransform(transform);
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        setColor(color.r, color.g, color.b, color.a);
    }

    /** setColor(red, green, blue, alpha) */
    public void setColor(float red, float green, float blue, float alpha) {
        color.set(red, green, blue, alpha);
        colorPacked = color.toFloatBits();
    }

    /** draw(region, x, y, width, height) */
    public void draw(TextureRegion region, float x, float y, float width, float height) {
        paint(region, x, y, 0, 0, width, height, 1, 1, 0, this.color.r, this.color.g, this.color.b, this.color.a);
    }

    /** draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation in degrees) */
    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
        paint(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation,
                this.color.r, this.color.g, this.color.b, this.color.a);
    }

    /** switchTexture(texture): paints the pending vertices, then takes vertices of this texture. */
    public void switchTexture(Texture texture) {
        flush();
        lastTexture = texture;
    }

    /** flush(): paints the quads written into vertices since the last flush. */
    public void flush() {
        if (graphics != null && lastTexture != null && lastTexture.data != null) {
            for (int offset = 0; offset + QUAD_SIZE <= idx; offset += QUAD_SIZE) {
                paintQuad(offset);
            }
        }
        idx = 0;
    }

    /** The mapping from world coordinates (y up) to frame pixels (y down). */
    private AffineTransform worldToPixel() {
        int frameWidth = frame.getWidth();
        int frameHeight = frame.getHeight();
        int screenX = viewportWidth > 0 ? viewportX : 0;
        int screenY = viewportWidth > 0 ? viewportY : 0;
        int screenWidth = viewportWidth > 0 ? viewportWidth : frameWidth;
        int screenHeight = viewportWidth > 0 ? viewportHeight : frameHeight;
        float left = projectionSet ? projectionLeft : 0;
        float bottom = projectionSet ? projectionBottom : 0;
        float width = projectionSet ? projectionWidth : frameWidth;
        float height = projectionSet ? projectionHeight : frameHeight;
        AffineTransform mapping = new AffineTransform();
        mapping.translate(screenX, frameHeight - screenY);
        mapping.scale(screenWidth / width, -screenHeight / height);
        mapping.translate(-left, -bottom);
        mapping.concatenate(transform);
        return mapping;
    }

    private void checkDrawing() {
        if (!drawing) {
            throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
        }
    }

    /** Paints a region into the rectangle, scaled and rotated about its origin, in the colour. */
    void paint(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation, float red, float green, float blue, float alpha) {
        checkDrawing();
        flush();
        BufferedImage pixels = region.pixels();
        if (pixels == null || width == 0 || height == 0 || scaleX == 0 || scaleY == 0 || alpha <= 0) {
            return;
        }
        AffineTransform placement = worldToPixel();
        placement.translate(x + originX, y + originY);
        if (rotation != 0) {
            placement.rotate(Math.toRadians(rotation));
        }
        placement.scale(scaleX, scaleY);
        placement.translate(-originX, -originY);
        placement.translate(0, height);
        placement.scale(width / pixels.getWidth(), -height / pixels.getHeight());
        paintImage(pixels, placement, region.texture, red, green, blue, alpha);
    }

    /** Paints one quad of the raw vertices, mapping its texture coordinates onto its corners. */
    private void paintQuad(int offset) {
        BufferedImage texture = lastTexture.data;
        int textureWidth = texture.getWidth();
        int textureHeight = texture.getHeight();
        float[] tx = new float[4];
        float[] ty = new float[4];
        for (int corner = 0; corner < 4; corner++) {
            tx[corner] = vertices[offset + corner * VERTEX_SIZE + 3] * textureWidth;
            ty[corner] = vertices[offset + corner * VERTEX_SIZE + 4] * textureHeight;
        }
        float x0 = vertices[offset];
        float y0 = vertices[offset + 1];
        float ux = tx[1] - tx[0];
        float uy = ty[1] - ty[0];
        float vx = tx[2] - tx[0];
        float vy = ty[2] - ty[0];
        float determinant = ux * vy - vx * uy;
        if (Math.abs(determinant) < 1e-6f) {
            return;
        }
        float ex = vertices[offset + VERTEX_SIZE] - x0;
        float ey = vertices[offset + VERTEX_SIZE + 1] - y0;
        float fx = vertices[offset + 2 * VERTEX_SIZE] - x0;
        float fy = vertices[offset + 2 * VERTEX_SIZE + 1] - y0;
        // The linear part maps the texture steps (ux, uy) and (vx, vy) onto the corner steps.
        double m00 = (ex * vy - fx * uy) / determinant;
        double m01 = (fx * ux - ex * vx) / determinant;
        double m10 = (ey * vy - fy * uy) / determinant;
        double m11 = (fy * ux - ey * vx) / determinant;
        int left = (int) Math.floor(Math.min(Math.min(tx[0], tx[1]), Math.min(tx[2], tx[3])));
        int top = (int) Math.floor(Math.min(Math.min(ty[0], ty[1]), Math.min(ty[2], ty[3])));
        int right = (int) Math.ceil(Math.max(Math.max(tx[0], tx[1]), Math.max(tx[2], tx[3])));
        int bottom = (int) Math.ceil(Math.max(Math.max(ty[0], ty[1]), Math.max(ty[2], ty[3])));
        left = Math.max(0, left);
        top = Math.max(0, top);
        right = Math.min(textureWidth, right);
        bottom = Math.min(textureHeight, bottom);
        if (right <= left || bottom <= top) {
            return;
        }
        AffineTransform placement = worldToPixel();
        placement.concatenate(new AffineTransform(m00, m10, m01, m11,
                x0 - m00 * tx[0] - m01 * ty[0], y0 - m10 * tx[0] - m11 * ty[0]));
        placement.translate(left, top);
        int packed = Float.floatToRawIntBits(vertices[offset + 2]);
        float red = (packed & 0xff) / 255f;
        float green = ((packed >>> 8) & 0xff) / 255f;
        float blue = ((packed >>> 16) & 0xff) / 255f;
        float alpha = Math.min(1f, ((packed >>> 24) & 0xff) / 254f);
        paintImage(texture.getSubimage(left, top, right - left, bottom - top), placement, lastTexture, red, green, blue, alpha);
    }

    private void paintImage(BufferedImage pixels, AffineTransform placement, Texture texture,
            float red, float green, float blue, float alpha) {
        if (alpha <= 0) {
            return;
        }
        BufferedImage tinted = pixels;
        if (red < 1 || green < 1 || blue < 1 || alpha < 1) {
            tinted = new RescaleOp(new float[] {red, green, blue, alpha}, new float[4], null).filter(pixels, null);
        }
        boolean smooth = texture != null && texture.magFilter != Texture.NEAREST;
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, smooth
                ? RenderingHints.VALUE_INTERPOLATION_BILINEAR : RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        graphics.setClip(com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.clip());
        graphics.drawImage(tinted, placement, null);
    }

    /** Paints a layout's lines in the font, the top of the first line's capitals at y. */
    void paintText(BitmapFont font, GlyphLayout layout, float x, float y) {
        checkDrawing();
        flush();
        Color color = layout.color;
        if (color.a <= 0) {
            return;
        }
        AffineTransform saved = graphics.getTransform();
        graphics.setClip(com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.clip());
        graphics.setFont(font.font);
        graphics.setColor(new java.awt.Color(color.r, color.g, color.b, color.a));
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, font.smooth()
                ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        float baseline = y - font.getCapHeight();
        for (GlyphLayout.Line line : layout.lines) {
            AffineTransform placement = worldToPixel();
            placement.translate(x + line.x, baseline);
            placement.scale(font.scaleX, -font.scaleY);
            graphics.setTransform(placement);
            if (line.runs.isEmpty()) {
                graphics.drawString(line.text, 0, 0);
            }
            for (GlyphLayout.Run run : line.runs) {
                Color tint = run.color == null ? color : run.color;
                graphics.setColor(new java.awt.Color(tint.r, tint.g, tint.b, run.color == null ? color.a : tint.a * color.a));
                graphics.drawString(run.text, run.x / font.scaleX, 0);
            }
            baseline -= font.getLineHeight();
        }
        graphics.setTransform(saved);
    }

    private static float clamp(float value) {
        return value < 0 ? 0 : (value > 1 ? 1 : value);
    }
}
