// Stand-in for the engine's RotateByAction: turns the target by amount degrees
// over the duration, adding each step's share so that other rotations can run at the same time.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RotateByAction extends TemporalAction {
    /** Share of the turn already applied. */
    public float lastPercent;
    /** Degrees to turn (counter-clockwise). */
    public float amount;

    @Override
    protected void begin() {
        lastPercent = 0;
    }

    @Override
    protected void update(float percent) {
        target.setRotation(target.rotation + amount * (percent - lastPercent));
        lastPercent = percent;
    }
}
