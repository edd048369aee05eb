package app.game;

import res.Regions;
import D0.a_2;
import E0.k_2;
import U0.b_2;

public final class BlinkingSprite extends b_2 {
    public boolean active;

    @Override
    public void E(k_2 batch, float parentAlpha) {
        // An inactive sprite draws nothing, and its rotation does not advance either.
        if (!active) {
            return;
        }
        a_2 color = batch.y;
        a_2 myColor = this.B;
        color.set(myColor);
        batch.z = myColor.toFloatBits();
        // Each drawn frame adds 4 degrees, so the spin speed follows the frame rate rather than
        // elapsed time.
        setRotation(A + 4.0F);
        E0.l_2.b_2 blinkRegion = Regions.boxRays;
        float w = this.u_3;
        float h = this.v;
        float x = this.s;
        float y = this.t;
        // Drawn centred on the actor's position.
        batch.k(blinkRegion, x - w * 0.5F, y - h * 0.5F, this.w, this.x, w, h, this.y, z, A);
    }
}
