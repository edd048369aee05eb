// Stand-in for the engine's Button (obfuscated name W0.c_2): a group drawn over a background from
// its style: the down drawable while a touch holds it, the disabled one while A0 (disabled) is set,
// the up one otherwise. Its natural size is that of its background or its content, whichever is
// larger. A disabled button takes no touches (and its click listeners are not called).
package W0;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class c_2 extends Group {
    /** Button style: a up, b down, d disabled (drawables; a null one falls back to up). */
    public static class a_2 {
        public X0.f_2 a;
        public X0.f_2 b;
        public X0.f_2 d;

        public a_2() {
        }
    }

    /** Disabled. */
    public boolean A0;

    private a_2 style;
    private boolean pressed;

    public c_2(a_2 style) {
        this.style = style;
        transform = false;
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (A0 || pressed) {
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
        float width = style.a == null ? 0 : style.a.getMinWidth();
        for (int index = 0; index < children.size; index++) {
            width = Math.max(width, d_2.prefWidth(children.get(index)));
        }
        return width;
    }

    public float getPrefHeight() {
        float height = style.a == null ? 0 : style.a.getMinHeight();
        for (int index = 0; index < children.size; index++) {
            height = Math.max(height, d_2.prefHeight(children.get(index)));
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
    protected X0.f_2 background() {
        if (A0 && style.d != null) {
            return style.d;
        }
        if (pressed && style.b != null) {
            return style.b;
        }
        return style.a;
    }

    @Override
    protected void drawChildren(SpriteBatch batch, float parentAlpha, float offsetX, float offsetY) {
        X0.f_2 background = background();
        if (background != null) {
            batch.setColor(color.r, color.g, color.b, parentAlpha);
            background.draw(batch, offsetX, offsetY, width, height);
        }
        super.drawChildren(batch, parentAlpha, offsetX, offsetY);
    }
}
