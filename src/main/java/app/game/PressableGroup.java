/*
 * Draws a released image and, over it, a pressed image clipped to clipArea, so widening clipArea
 * reveals the pressed look from the left edge. clipArea starts with zero width and the group's
 * height, and the setX and setY overrides keep its corner on the group's position.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;

public final class PressableGroup extends Group {
    public final TextureAtlas.AtlasRegion upRegion;
    public final TextureAtlas.AtlasRegion downRegion;
    public final Rectangle scissorArea = new Rectangle();
    public final Rectangle clipArea = new Rectangle(0);

    public PressableGroup(TextureAtlas.AtlasRegion upRegion, TextureAtlas.AtlasRegion downRegion) {
        this.upRegion = upRegion;
        this.downRegion = downRegion;
        setSize(upRegion.regionWidth, upRegion.regionHeight);
        clipArea.width = 0.0F;
        clipArea.height = height;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        Color tint = color;
        batch.setColor(tint.r, tint.g, tint.b, tint.a * parentAlpha);
        batch.draw(upRegion, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
        // Flushing sends the released image before the scissor is enabled; otherwise it would be
        // clipped along with the pressed one.
        batch.flush();
        // The pressed region is drawn only inside the clip area.
        stage.calculateScissors(clipArea, scissorArea);
        // pushScissors returns false for an empty rectangle, so while the clip width is 0 the
        // pressed image is skipped.
        if (ScissorStack.pushScissors(scissorArea)) {
            batch.draw(downRegion, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
            batch.flush();
            ScissorStack.popScissors();
        }
        tint = color;
        batch.setColor(tint.r, tint.g, tint.b, 1.0F);
    }

    @Override
    public void setX(float value) {
        super.setX(value);
        clipArea.x = value;
    }

    @Override
    public void setY(float value) {
        super.setY(value);
        clipArea.y = value;
    }
}
