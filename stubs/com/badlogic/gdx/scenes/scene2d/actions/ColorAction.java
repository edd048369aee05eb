// Stand-in for the engine's ColorAction (obfuscated name V0.b_2): changes the target's colour from
// its value at the start to the end colour over the duration.
package com.badlogic.gdx.scenes.scene2d.actions;

public class ColorAction extends TemporalAction {
    private float startRed;
    private float startGreen;
    private float startBlue;
    private float startAlpha;
    /** End colour. */
    public final D0.a_2 end = new D0.a_2();

    @Override
    protected void begin() {
        D0.a_2 color = target.color;
        startRed = color.a;
        startGreen = color.b;
        startBlue = color.c;
        startAlpha = color.d;
    }

    @Override
    protected void update(float percent) {
        D0.a_2 color = target.color;
        color.a = startRed + (end.a - startRed) * percent;
        color.b = startGreen + (end.b - startGreen) * percent;
        color.c = startBlue + (end.c - startBlue) * percent;
        color.d = startAlpha + (end.d - startAlpha) * percent;
    }
}
