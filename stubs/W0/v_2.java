// Stand-in for the engine's Stack layout group (obfuscated name W0.v_2): every child is laid out
// over the whole of the stack, one on top of the other. Its preferred size is that of its largest
// child; R says the preferred size must be worked out again.
package W0;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class v_2 extends Group {
    public boolean R = true;

    private boolean needsLayout = true;
    private float prefWidth;
    private float prefHeight;

    public v_2() {
        transform = false;
        touchable = Touchable.childrenOnly;
    }

    public float getPrefWidth() {
        measure();
        return prefWidth;
    }

    public float getPrefHeight() {
        measure();
        return prefHeight;
    }

    private void measure() {
        if (!R) {
            return;
        }
        R = false;
        prefWidth = 0;
        prefHeight = 0;
        for (int index = 0; index < children.size; index++) {
            Actor child = children.get(index);
            prefWidth = Math.max(prefWidth, d_2.prefWidth(child));
            prefHeight = Math.max(prefHeight, d_2.prefHeight(child));
        }
    }

    @Override
    protected void sizeChanged() {
        needsLayout = true;
    }

    @Override
    protected void childrenChanged() {
        R = true;
        needsLayout = true;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if (needsLayout) {
            needsLayout = false;
            for (int index = 0; index < children.size; index++) {
                Actor child = children.get(index);
                child.setPosition(0, 0);
                child.setSize(width, height);
            }
        }
        super.draw(batch, parentAlpha);
    }
}
