// Stand-in for the engine's RepeatAction (obfuscated name V0.k_2): runs the wrapped action (m) n
// times, restarting it after each run; n = -1 repeats it forever.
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
