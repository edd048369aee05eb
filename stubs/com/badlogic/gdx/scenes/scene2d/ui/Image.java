// Stand-in for the engine's Image widget: an actor that draws a drawable
// (a nine-patch, a texture region or any Drawable) in its colour. The drawable is fitted to the
// actor's size by the scaling (stretch unless setScaling sets another) and centred; the actor starts at the
// drawable's natural size.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Image extends Actor {
    private Drawable drawable;
    private Scaling scaling = Scaling.stretch;

    public Image(NinePatch patch) {
        this(new NinePatchDrawable(patch));
    }

    public Image(TextureRegion region) {
        this(new TextureRegionDrawable(region));
    }

    public Image(Drawable drawable) {
        setDrawable(drawable);
        setSize(getPrefWidth(), getPrefHeight());
    }

    /** setScaling(scaling) */
    public void setScaling(Scaling scaling) {
        this.scaling = scaling;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public float getPrefWidth() {
        return drawable == null ? 0 : drawable.getMinWidth();
    }

    public float getPrefHeight() {
        return drawable == null ? 0 : drawable.getMinHeight();
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if (drawable == null) {
            return;
        }
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        Vector2 size = scaling.apply(getPrefWidth(), getPrefHeight(), width, height);
        float imageX = (width - size.x) / 2;
        float imageY = (height - size.y) / 2;
        if (scaleX == 1 && scaleY == 1 && rotation == 0) {
            drawable.draw(batch, x + imageX, y + imageY, size.x, size.y);
        } else {
            drawable.draw(batch, x + imageX, y + imageY, originX - imageX, originY - imageY, size.x, size.y, scaleX, scaleY, rotation);
        }
    }
}
