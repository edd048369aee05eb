package app.game;

import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.scenes.scene2d.Group;

public final class PressableGroup extends Group {
    public final E0.l_2.b_2 upRegion;
    public final E0.l_2.b_2 downRegion;
    public final R0.j_2 scissorArea = new R0.j_2();
    /**
     * The clip starts zero wide, so the pressed region stays hidden until its width is increased.
     */
    public final R0.j_2 clipArea = new R0.j_2(0);

    public PressableGroup(E0.l_2.b_2 upRegion, E0.l_2.b_2 downRegion) {
        this.upRegion = upRegion;
        this.downRegion = downRegion;
        setSize(upRegion.o, upRegion.p);
        clipArea.l = 0.0F;
        clipArea.m = height;
    }

    @Override
    public void draw(E0.k_2 batch, float parentAlpha) {
        D0.a_2 tint = color;
        batch.p(tint.a, tint.b, tint.c, tint.d * parentAlpha);
        batch.k(upRegion, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
        // Flushing first keeps already batched sprites outside the scissor test.
        batch.l();
        // The pressed region is drawn only inside the clip area.
        stage.calculateScissors(clipArea, scissorArea);
        // pushScissors returns false for an empty area, so nothing is drawn, flushed or popped
        // while the clip width is zero.
        if (ScissorStack.pushScissors(scissorArea)) {
            batch.k(downRegion, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
            batch.l();
            ScissorStack.popScissors();
        }
        tint = color;
        // Alpha goes back to 1, not to the tint's own alpha.
        batch.p(tint.a, tint.b, tint.c, 1.0F);
    }

    @Override
    public void setX(float value) {
        super.setX(value);
        // Keeps the clip origin on the group when it moves.
        clipArea.j = value;
    }

    @Override
    public void setY(float value) {
        super.setY(value);
        clipArea.k = value;
    }
}
