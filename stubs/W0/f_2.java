// Stand-in for the engine's Image widget (obfuscated name W0.f_2): an actor that draws a drawable
// (a nine-patch, a texture region or any X0.f_2) in its colour. The drawable is fitted to the
// actor's size by the scaling (stretch unless k0 sets another) and centred; the actor starts at the
// drawable's natural size.
package W0;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class f_2 extends Actor {
    private X0.f_2 drawable;
    private Y0.A_2 scaling = Y0.A_2.stretch;

    public f_2(E0.e_2 patch) {
        this(new X0.i_2(patch));
    }

    public f_2(E0.m_2 region) {
        this(new X0.l_2(region));
    }

    public f_2(X0.f_2 drawable) {
        setDrawable(drawable);
        setSize(getPrefWidth(), getPrefHeight());
    }

    /** setScaling(scaling) */
    public void k0(Y0.A_2 scaling) {
        this.scaling = scaling;
    }

    public void setDrawable(X0.f_2 drawable) {
        this.drawable = drawable;
    }

    public float getPrefWidth() {
        return drawable == null ? 0 : drawable.getMinWidth();
    }

    public float getPrefHeight() {
        return drawable == null ? 0 : drawable.getMinHeight();
    }

    @Override
    public void draw(E0.k_2 batch, float parentAlpha) {
        if (drawable == null) {
            return;
        }
        batch.p(color.a, color.b, color.c, color.d * parentAlpha);
        R0.k_2 size = scaling.apply(getPrefWidth(), getPrefHeight(), width, height);
        float imageX = (width - size.j) / 2;
        float imageY = (height - size.k) / 2;
        if (scaleX == 1 && scaleY == 1 && rotation == 0) {
            drawable.draw(batch, x + imageX, y + imageY, size.j, size.k);
        } else {
            drawable.draw(batch, x + imageX, y + imageY, originX - imageX, originY - imageY, size.j, size.k, scaleX, scaleY, rotation);
        }
    }
}
