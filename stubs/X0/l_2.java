// Stand-in for the engine's TextureRegionDrawable (obfuscated name X0.l_2): draws a texture region
// (an atlas region, for instance) stretched over the rectangle; its minimum size is the region's.
package X0;

public class l_2 implements f_2 {
    private final E0.m_2 region;

    public l_2(E0.m_2 region) {
        this.region = region;
    }

    @Override
    public void draw(E0.k_2 batch, float x, float y, float width, float height) {
        batch.h(region, x, y, width, height);
    }

    @Override
    public void draw(E0.k_2 batch, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
        batch.k(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }

    @Override
    public float getMinWidth() {
        return region.o;
    }

    @Override
    public float getMinHeight() {
        return region.p;
    }

    // Second names the code also uses: the region's size.
    public float getWidth() { return getMinWidth(); }
    public float getHeight() { return getMinHeight(); }
}
