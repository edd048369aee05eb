package app.game;

import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

public final class PressableGroup extends U0.e_2 {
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
        clipArea.m = v;
    }

    @Override
    public void E(E0.k_2 batch, float parentAlpha) {
        D0.a_2 tint = B;
        batch.p(tint.a, tint.b, tint.c, tint.d * parentAlpha);
        batch.k(upRegion, s, t, w, x, u_3, v, y, z, A);
        // Flushing first keeps already batched sprites outside the scissor test.
        batch.l();
        // The pressed region is drawn only inside the clip area.
        j.calculateScissors(clipArea, scissorArea);
        // pushScissors returns false for an empty area, so nothing is drawn, flushed or popped
        // while the clip width is zero.
        if (ScissorStack.pushScissors(scissorArea)) {
            batch.k(downRegion, s, t, w, x, u_3, v, y, z, A);
            batch.l();
            ScissorStack.popScissors();
        }
        tint = B;
        // Alpha goes back to 1, not to the tint's own alpha.
        batch.p(tint.a, tint.b, tint.c, 1.0F);
    }

    @Override
    public void d0(float value) {
        super.d0(value);
        // Keeps the clip origin on the group when it moves.
        clipArea.j = value;
    }

    @Override
    public void e0(float value) {
        super.e0(value);
        clipArea.k = value;
    }
}
