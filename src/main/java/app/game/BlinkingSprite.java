/*
 * Draws a spinning ray image centred on the actor while its active flag is set, tinting the batch
 * with the actor's own colour.
 */
package app.game;

import res.Regions;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public final class BlinkingSprite extends Actor {
    public boolean active;

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if (!active) {
            return;
        }
        Color color = batch.color;
        Color myColor = this.color;
        color.set(myColor);
        batch.colorPacked = myColor.toFloatBits();
        // Rotation advances 4 degrees per draw call rather than per second, so at 60 frames a
        // second it turns 240 degrees a second.
        setRotation(rotation + 4.0F);
        TextureAtlas.AtlasRegion blinkRegion = Regions.boxRays;
        float w = this.width;
        float h = this.height;
        float x = this.x;
        float y = this.y;
        // Drawn centred on the actor's position.
        batch.draw(blinkRegion, x - w * 0.5F, y - h * 0.5F, this.originX, this.originY, w, h, this.scaleX, scaleY, rotation);
    }
}
