// Stand-in for the engine's SequenceAction (obfuscated name V0.p_2): runs its actions one after the
// other and is finished after the last.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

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
        if (index >= actions.k) {
            return true;
        }
        Y0.w_2 owner = pool;
        pool = null;
        try {
            if (actions.get(index).act(delta)) {
                // The finished action may have removed this one from its actor.
                if (actor == null) {
                    return true;
                }
                index++;
                return index >= actions.k;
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
