package app.game;

import theme.Palette;
import app.ui.ViewUtils;

public class FrameGroup extends U0.e_2 {
    public FrameGroup(float width, float height) {
        a0(width, height);

        // The frame image fills the whole group and takes the palette's frame colour.
        W0.f_2 frame = new W0.f_2(ViewUtils.rect);
        frame.a0(width, height);
        D0.a_2 color = Palette.frameColor;
        frame.T(color);
        i0(frame);
    }
}
