// Stand-in for the engine's Sprite (obfuscated name E0.j_2): a texture region with its own
// position (s, t), size (u, v), origin (w, x), rotation in degrees (y), scale (z, A) and colour
// (r), drawn by d(batch) in its colour. B is the dirty flag the code sets after writing the
// scale fields; drawing always reads the fields, so it needs no recomputing.
package E0;

public class j_2 extends m_2 {
    public final D0.a_2 r = new D0.a_2(1, 1, 1, 1);
    public float s;
    public float t;
    public float u;
    public float v;
    public float w;
    public float x;
    public float y;
    public float z = 1;
    public float A = 1;
    public boolean B = true;

    /** Sprite(region): sized to the region, origin at its centre. */
    public j_2(m_2 region) {
        super(region);
        r(Math.abs(region.o), Math.abs(region.p));
        n(u / 2, v / 2);
    }

    /** draw(batch) */
    public void d(k_2 batch) {
        batch.paint(this, s, t, w, x, u, v, z, A, y, r.a, r.b, r.c, r.d);
    }

    /** getColor() */
    public D0.a_2 e() {
        return r;
    }

    /** setAlpha(alpha) */
    public void j(float alpha) {
        r.d(r.a, r.b, r.c, alpha);
    }

    /** setColor(red, green, blue, alpha) */
    public void l(float red, float green, float blue, float alpha) {
        r.d(red, green, blue, alpha);
    }

    /** setColor(color) */
    public void m(D0.a_2 color) {
        r.e(color);
    }

    /** setOrigin(originX, originY) */
    public void n(float originX, float originY) {
        w = originX;
        x = originY;
        B = true;
    }

    /** setPosition(x, y) */
    public void o(float positionX, float positionY) {
        s = positionX;
        t = positionY;
        B = true;
    }

    /** setRotation(degrees) */
    public void p(float degrees) {
        y = degrees;
        B = true;
    }

    /** setScale(scale) */
    public void q(float scale) {
        z = scale;
        A = scale;
        B = true;
    }

    /** setSize(width, height) */
    public void r(float width, float height) {
        u = width;
        v = height;
        B = true;
    }

    /** setX(x) */
    public void s(float positionX) {
        s = positionX;
        B = true;
    }

    /** setY(y) */
    public void t(float positionY) {
        t = positionY;
        B = true;
    }

    public void draw(k_2 batch) { d(batch); }
    public void setAlpha(float alpha) { j(alpha); }
    public void setColor(D0.a_2 color) { m(color); }
    public void setPosition(float positionX, float positionY) { o(positionX, positionY); }
    public void setRotation(float degrees) { p(degrees); }
}
