// Stand-in for the engine's AlphaAction: fades the target's colour alpha
// from its value at the start (start) to end over the duration.
package com.badlogic.gdx.scenes.scene2d.actions;

public class AlphaAction extends TemporalAction {
    /** Start alpha, taken from the target when the action begins. */
    public float start;
    /** End alpha. */
    public float end;

    @Override
    protected void begin() {
        start = target.color.a;
    }

    @Override
    protected void update(float percent) {
        target.color.a = percent == 0 ? start : percent == 1 ? end : start + (end - start) * percent;
    }

    // Second names the code also uses.
    public void setAlpha(float alpha) { end = alpha; }
}
