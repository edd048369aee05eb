// Stand-in for the engine's ParallelAction: runs its actions side by side
// and is finished when all of them are. addAction(action) adds one.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public class ParallelAction extends Action {
    /** The actions, in the order they were added. */
    public final Array<Action> actions = new Array<>(4, true);
    private boolean complete;

    public ParallelAction() {
    }

    public ParallelAction(Action... actions) {
        for (Action action : actions) {
            addAction(action);
        }
    }

    @Override
    @SuppressWarnings("rawtypes")
    public boolean act(float delta) {
        if (complete) {
            return true;
        }
        complete = true;
        Pool owner = pool;
        pool = null;
        try {
            for (int index = 0; index < actions.size && actor != null; index++) {
                Action action = actions.get(index);
                if (action.actor != null && !action.act(delta)) {
                    complete = false;
                }
                // A finished child may have removed this action from its actor.
                if (actor == null) {
                    return true;
                }
            }
            return complete;
        } finally {
            pool = owner;
        }
    }

    /** addAction(action) */
    public void addAction(Action action) {
        actions.add(action);
        if (actor != null) {
            action.setActor(actor);
        }
    }

    @Override
    public void setActor(Actor actor) {
        for (int index = 0; index < actions.size; index++) {
            actions.get(index).setActor(actor);
        }
        super.setActor(actor);
    }

    @Override
    public void restart() {
        complete = false;
        for (int index = 0; index < actions.size; index++) {
            actions.get(index).restart();
        }
    }

    @Override
    public void reset() {
        super.reset();
        actions.clear();
    }
}
