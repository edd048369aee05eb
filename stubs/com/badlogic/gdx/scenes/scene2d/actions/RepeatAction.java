// Stand-in for the engine's RepeatAction: runs the wrapped action (action) repeatCount
// times, restarting it after each run; repeatCount = -1 repeats it forever.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RepeatAction extends DelegateAction {
    /** How many times to run the wrapped action, or -1 for ever. */
    public int repeatCount;
    /** Runs completed so far. */
    public int executedCount;

    @Override
    protected boolean delegate(float delta) {
        if (executedCount == repeatCount) {
            return true;
        }
        if (action.act(delta)) {
            if (repeatCount > 0) {
                executedCount++;
            }
            if (executedCount == repeatCount) {
                return true;
            }
            action.restart();
        }
        return false;
    }

    @Override
    public void restart() {
        super.restart();
        executedCount = 0;
    }
}
