// Stand-in for the engine's Button: a group drawn over a background from
// its style: the down drawable while a touch holds it, the disabled one while isDisabled is set,
// the up one otherwise. Its natural size is that of its background or its content, whichever is
// larger. A disabled button takes no touches (and its click listeners are not called).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Button extends Group {
    /** Button style: up, down, disabled (drawables; a null one falls back to up). */
    public static class ButtonStyle {
        public Drawable up;
        public Drawable down;
        public Drawable disabled;

        public ButtonStyle() {
        }
    }

    /** Disabled. */
    public boolean isDisabled;

    private ButtonStyle style;
    private boolean pressed;

    public Button(ButtonStyle style) {
        this.style = style;
        transform = false;
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (isDisabled || pressed) {
                    return false;
                }
                pressed = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                pressed = false;
            }
        });
        setSize(getPrefWidth(), getPrefHeight());
    }

    public float getPrefWidth() {
        float width = style.up == null ? 0 : style.up.getMinWidth();
        for (int index = 0; index < children.size; index++) {
            width = Math.max(width, Cell.prefWidth(children.get(index)));
        }
        return width;
    }

    public float getPrefHeight() {
        float height = style.up == null ? 0 : style.up.getMinHeight();
        for (int index = 0; index < children.size; index++) {
            height = Math.max(height, Cell.prefHeight(children.get(index)));
        }
        return height;
    }

    /** Whether a touch is holding the button down. */
    public boolean isPressed() {
        return pressed;
    }

    /** A button taken off the stage forgets the touch that held it. */
    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        if (stage == null) {
            pressed = false;
        }
    }

    /** The background for the button's state. */
    protected Drawable background() {
        if (isDisabled && style.disabled != null) {
            return style.disabled;
        }
        if (pressed && style.down != null) {
            return style.down;
        }
        return style.up;
    }

    @Override
    protected void drawChildren(SpriteBatch batch, float parentAlpha, float offsetX, float offsetY) {
        Drawable background = background();
        if (background != null) {
            batch.setColor(color.r, color.g, color.b, parentAlpha);
            background.draw(batch, offsetX, offsetY, width, height);
        }
        super.drawChildren(batch, parentAlpha, offsetX, offsetY);
    }
}
