// Stand-in for the engine's DelegateAction: an action that wraps another
// one (action) and runs it on its own terms.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;

public abstract class DelegateAction extends Action {
    /** The wrapped action. */
    public Action action;

    @Override
    @SuppressWarnings("rawtypes")
    public final boolean act(float delta) {
        Pool owner = pool;
        pool = null;
        try {
            return delegate(delta);
        } finally {
            pool = owner;
        }
    }

    /** Advances this action by delta seconds; true when it has finished. */
    protected abstract boolean delegate(float delta);

    @Override
    public void setActor(Actor actor) {
        if (action != null) {
            action.setActor(actor);
        }
        super.setActor(actor);
    }

    @Override
    public void setTarget(Actor target) {
        if (action != null) {
            action.setTarget(target);
        }
        super.setTarget(target);
    }

    @Override
    public void restart() {
        if (action != null) {
            action.restart();
        }
    }

    @Override
    public void reset() {
        super.reset();
        action = null;
    }
}
