// Stand-in for the engine's TextButton: a button with a centred label (label)
// in its style's font and font colour, laid over the whole button.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class TextButton extends Button {
    /** TextButton style: the button style's drawables, font, the font colour fontColor. */
    public static class TextButtonStyle extends Button.ButtonStyle {
        public BitmapFont font;
        public Color fontColor;

        public TextButtonStyle() {
        }
    }

    /** The label. */
    public final Label label;

    public TextButton(String text, TextButtonStyle style) {
        super(style);
        label = new Label(text, new Label.LabelStyle(style.font, style.fontColor));
        label.setAlignment(Align.center, Align.center);
        addActor(label);
        setSize(getPrefWidth(), getPrefHeight());
        layoutLabel();
    }

    @Override
    protected void sizeChanged() {
        layoutLabel();
    }

    private void layoutLabel() {
        if (label != null) {
            label.setPosition(0, 0);
            label.setSize(width, height);
        }
    }
}
