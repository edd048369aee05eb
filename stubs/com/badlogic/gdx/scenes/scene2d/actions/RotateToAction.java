// Stand-in for the engine's RotateToAction: turns the target from its
// rotation at the start (start) to end degrees over the duration.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RotateToAction extends TemporalAction {
    /** Start rotation, taken from the target when the action begins. */
    public float start;
    /** End rotation in degrees. */
    public float end;

    @Override
    protected void begin() {
        start = target.rotation;
    }

    @Override
    protected void update(float percent) {
        target.setRotation(percent == 1 ? end : start + (end - start) * percent);
    }
}
