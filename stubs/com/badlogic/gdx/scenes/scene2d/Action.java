// Stand-in for the engine's scene-graph Action (the code never names it, it
// is the base of every scene2d.actions action): act(delta) advances it on its actor and answers true once it has
// finished. An action obtained from a pool goes back to that pool when its actor lets it go.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.utils.Pool;

public abstract class Action implements Pool.Poolable {
    /** The actor the action is attached to, null while it is not. */
    public Actor actor;
    /** The actor the action changes; the attached actor unless set otherwise. */
    public Actor target;
    /** The pool the action came from, or null for an action made with new. */
    @SuppressWarnings("rawtypes")
    public Pool pool;

    /** Advances the action by delta seconds; true when it has finished. */
    public abstract boolean act(float delta);

    /** Puts the action back at its start, so that it can run again. */
    public void restart() {
    }

    /**
     * Attaches the action to an actor. Detaching (null) hands a pooled action back to its pool.
     */
    @SuppressWarnings("unchecked")
    public void setActor(Actor actor) {
        this.actor = actor;
        if (target == null) {
            setTarget(actor);
        }
        if (actor == null && pool != null) {
            Pool<Object> owner = pool;
            pool = null;
            owner.free(this);
        }
    }

    public void setTarget(Actor target) {
        this.target = target;
    }

    /** reset(): forgets actor, target and pool, and restarts. */
    @Override
    public void reset() {
        actor = null;
        target = null;
        pool = null;
        restart();
    }
}
