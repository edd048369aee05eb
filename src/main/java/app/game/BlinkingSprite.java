package app.game;

import res.Regions;
import D0.a_2;
import E0.k_2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class BlinkingSprite extends Actor {
    public boolean active;

    @Override
    public void draw(k_2 batch, float parentAlpha) {
        // An inactive sprite draws nothing, and its rotation does not advance either.
        if (!active) {
            return;
        }
        a_2 color = batch.y;
        a_2 myColor = this.color;
        color.set(myColor);
        batch.z = myColor.toFloatBits();
        // Each drawn frame adds 4 degrees, so the spin speed follows the frame rate rather than
        // elapsed time.
        setRotation(rotation + 4.0F);
        E0.l_2.b_2 blinkRegion = Regions.boxRays;
        float w = this.width;
        float h = this.height;
        float x = this.x;
        float y = this.y;
        // Drawn centred on the actor's position.
        batch.k(blinkRegion, x - w * 0.5F, y - h * 0.5F, this.originX, this.originY, w, h, this.scaleX, scaleY, rotation);
    }
}
