// Stand-in for the engine's SpriteDrawable (obfuscated name X0.k_2): draws a sprite's region over
// the rectangle, tinted by the sprite's own colour on top of the batch's; its minimum size is the
// sprite's size.
package X0;

public class k_2 implements f_2 {
    private final E0.j_2 sprite;

    public k_2(E0.j_2 sprite) {
        this.sprite = sprite;
    }

    @Override
    public void draw(E0.k_2 batch, float x, float y, float width, float height) {
        draw(batch, x, y, width / 2, height / 2, width, height, 1, 1, 0);
    }

    @Override
    public void draw(E0.k_2 batch, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
        D0.a_2 batchColor = batch.y;
        float red = batchColor.a;
        float green = batchColor.b;
        float blue = batchColor.c;
        float alpha = batchColor.d;
        D0.a_2 tint = sprite.e();
        batch.p(red * tint.a, green * tint.b, blue * tint.c, alpha * tint.d);
        batch.k(sprite, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
        batch.p(red, green, blue, alpha);
    }

    @Override
    public float getMinWidth() {
        return sprite.u;
    }

    @Override
    public float getMinHeight() {
        return sprite.v;
    }
}
