// Stand-in for the engine's ColorAction: changes the target's colour from
// its value at the start to the end colour over the duration.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;

public class ColorAction extends TemporalAction {
    private float startRed;
    private float startGreen;
    private float startBlue;
    private float startAlpha;
    /** End colour. */
    public final Color end = new Color();

    @Override
    protected void begin() {
        Color color = target.color;
        startRed = color.r;
        startGreen = color.g;
        startBlue = color.b;
        startAlpha = color.a;
    }

    @Override
    protected void update(float percent) {
        Color color = target.color;
        color.r = startRed + (end.r - startRed) * percent;
        color.g = startGreen + (end.g - startGreen) * percent;
        color.b = startBlue + (end.b - startBlue) * percent;
        color.a = startAlpha + (end.a - startAlpha) * percent;
    }
}
