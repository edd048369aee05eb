// Stand-in for the engine's RunnableAction: runs the Runnable runnable once,
// then is finished.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.utils.Pool;

public class RunnableAction extends Action {
    /** What to run. */
    public Runnable runnable;
    private boolean ran;

    @Override
    @SuppressWarnings("rawtypes")
    public boolean act(float delta) {
        if (!ran) {
            ran = true;
            Pool owner = pool;
            pool = null;
            try {
                runnable.run();
            } finally {
                pool = owner;
            }
        }
        return true;
    }

    @Override
    public void restart() {
        ran = false;
    }

    @Override
    public void reset() {
        super.reset();
        runnable = null;
    }

    // Second names the code also uses.
    public void setRunnable(Runnable runnable) { this.runnable = runnable; }
}
