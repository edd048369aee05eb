// Stand-in for the engine's SequenceAction: runs its actions one after the
// other and is finished after the last.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.utils.Pool;

public class SequenceAction extends ParallelAction {
    private int index;

    public SequenceAction() {
    }

    public SequenceAction(Action... actions) {
        super(actions);
    }

    /** new SequenceAction(capacity): empty; the list grows as actions are added. */
    public SequenceAction(int capacity) {
    }

    @Override
    @SuppressWarnings("rawtypes")
    public boolean act(float delta) {
        if (index >= actions.size) {
            return true;
        }
        Pool owner = pool;
        pool = null;
        try {
            if (actions.get(index).act(delta)) {
                // The finished action may have removed this one from its actor.
                if (actor == null) {
                    return true;
                }
                index++;
                return index >= actions.size;
            }
            return false;
        } finally {
            pool = owner;
        }
    }

    @Override
    public void restart() {
        super.restart();
        index = 0;
    }
}
