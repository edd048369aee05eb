// Stand-in for the engine's ImageButton: a button whose look is only its
// style's drawables (up, down, disabled), given as a style or as an up and a down drawable.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ImageButton extends Button {
    /** ImageButton style: the button style's drawables. */
    public static class ImageButtonStyle extends Button.ButtonStyle {
        public ImageButtonStyle() {
        }
    }

    public ImageButton(ImageButtonStyle style) {
        super(style);
    }

    public ImageButton(Drawable up, Drawable down) {
        super(style(up, down));
    }

    private static ImageButtonStyle style(Drawable up, Drawable down) {
        ImageButtonStyle style = new ImageButtonStyle();
        style.up = up;
        style.down = down;
        return style;
    }
}
