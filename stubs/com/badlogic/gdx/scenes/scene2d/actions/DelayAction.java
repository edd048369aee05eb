// Stand-in for the engine's DelayAction: waits duration seconds, then runs the
// wrapped action (if any) to its end.
package com.badlogic.gdx.scenes.scene2d.actions;

public class DelayAction extends DelegateAction {
    /** Duration of the wait in seconds. */
    public float duration;
    /** Time waited so far. */
    public float time;

    @Override
    protected boolean delegate(float delta) {
        if (time < duration) {
            time += delta;
            if (time < duration) {
                return false;
            }
            delta = time - duration;
        }
        return action == null || action.act(delta);
    }

    @Override
    public void restart() {
        super.restart();
        time = 0;
    }

    // Second names the code also uses.
    public void setDuration(float duration) { this.duration = duration; }
}
