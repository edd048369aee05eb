// Stand-in for the engine's TemporalAction: an action that runs for a
// duration, feeding update(percent) with the elapsed share of it (time is the time so far), eased by
// the interpolation (linear when null); reverse runs it backwards.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Pool;

public abstract class TemporalAction extends Action {
    /** Duration in seconds. */
    public float duration;
    /** Time elapsed so far. */
    public float time;
    /** Interpolation, or null for linear. */
    public Interpolation interpolation;
    /** Reverse: run from the end back to the start. */
    public boolean reverse;
    /** Began: begin() has run. */
    public boolean began;
    public boolean complete;

    @Override
    @SuppressWarnings("rawtypes")
    public boolean act(float delta) {
        if (complete) {
            return true;
        }
        // Kept off the pool while running, so a pooled action is not freed under itself.
        Pool owner = pool;
        pool = null;
        try {
            if (!began) {
                begin();
                began = true;
            }
            time += delta;
            complete = time >= duration;
            float percent = complete ? 1 : time / duration;
            if (interpolation != null) {
                percent = interpolation.apply(percent);
            }
            update(reverse ? 1 - percent : percent);
            if (complete) {
                end();
            }
            return complete;
        } finally {
            pool = owner;
        }
    }

    /** Called once before the first update, e.g. to take the start values from the target. */
    protected void begin() {
    }

    /** Called once after the last update. */
    protected void end() {
    }

    /** update(percent): applies the given share (0 to 1, eased) of the change. */
    protected abstract void update(float percent);

    /** setDuration(seconds): the same as setting duration. */
    public void setDuration(float duration) {
        this.duration = duration;
    }

    @Override
    public void restart() {
        time = 0;
        began = false;
        complete = false;
    }

    @Override
    public void reset() {
        super.reset();
        reverse = false;
        interpolation = null;
    }
}
