// Stand-in for the engine's IntAction: counts an int value (value) from start to end
// over the duration.
package com.badlogic.gdx.scenes.scene2d.actions;

public class IntAction extends TemporalAction {
    /** Start value. */
    public int start;
    /** End value. */
    public int end;
    /** Current value. */
    public int value;

    @Override
    protected void begin() {
        value = start;
    }

    @Override
    protected void update(float percent) {
        value = percent == 1 ? end : start + (int) ((end - start) * percent);
    }
}
