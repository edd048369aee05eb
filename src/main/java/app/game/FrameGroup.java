/*
 * Builds a group of the given size holding one image stretched to fill it and tinted with the
 * palette's frame colour, giving a plain coloured rectangle.
 */
package app.game;

import theme.Palette;
import app.ui.ViewUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class FrameGroup extends Group {
    public FrameGroup(float width, float height) {
        setSize(width, height);

        Image frame = new Image(ViewUtils.rect);
        frame.setSize(width, height);
        Color color = Palette.frameColor;
        frame.setColor(color);
        addActor(frame);
    }
}
