// Stand-in for the engine's TextureRegion (obfuscated name E0.m_2): a rectangle of a texture.
// j is the texture, k/l/m/n the texture coordinates u/v/u2/v2 (0..1, v down from the top of the
// image), o/p the region's width and height in pixels.
package E0;

import java.awt.image.BufferedImage;

public class m_2 {
    public D0.n_2 j;
    public float k;
    public float l;
    public float m;
    public float n;
    public int o;
    public int p;

    public m_2() {
    }

    /** The whole texture. */
    public m_2(D0.n_2 texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public m_2(D0.n_2 texture, int x, int y, int width, int height) {
        j = texture;
        setRegion(x, y, width, height);
    }

    public m_2(m_2 region) {
        j = region.j;
        k = region.k;
        l = region.l;
        m = region.m;
        n = region.n;
        o = region.o;
        p = region.p;
    }

    /** A rectangle inside another region, relative to its top left corner. */
    public m_2(m_2 region, int x, int y, int width, int height) {
        j = region.j;
        setRegion(region.getRegionX() + x, region.getRegionY() + y, width, height);
    }

    public void setRegion(int x, int y, int width, int height) {
        float invWidth = 1f / j.getWidth();
        float invHeight = 1f / j.getHeight();
        k = x * invWidth;
        l = y * invHeight;
        m = (x + width) * invWidth;
        n = (y + height) * invHeight;
        o = Math.abs(width);
        p = Math.abs(height);
    }

    public int getRegionX() {
        return Math.round(Math.min(k, m) * j.getWidth());
    }

    public int getRegionY() {
        return Math.round(Math.min(l, n) * j.getHeight());
    }

    /** The region's pixels (sharing the texture's), or null when there is nothing to draw. */
    BufferedImage pixels() {
        if (j == null || j.r == null) {
            return null;
        }
        BufferedImage image = j.r;
        int x = Math.max(0, getRegionX());
        int y = Math.max(0, getRegionY());
        int width = Math.min(o, image.getWidth() - x);
        int height = Math.min(p, image.getHeight() - y);
        if (width <= 0 || height <= 0) {
            return null;
        }
        return image.getSubimage(x, y, width, height);
    }
}
