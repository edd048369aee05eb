// Stand-in for the engine's Event (never named in the code): what an actor's
// listeners are told of. targetActor is the target actor (the one the event was fired on).
package com.badlogic.gdx.scenes.scene2d;

public class Event {
    /** The stage the event was fired in. */
    public Stage stage;
    /** Target: the actor the event was fired on. */
    public Actor targetActor;
    /** The actor whose listeners are being told of the event. */
    public Actor listenerActor;
    /** Whether the event goes on to the target's ancestors after the target. */
    public boolean bubbles = true;
    public boolean handled;
    public boolean stopped;

    /** Marks the event handled. */
    public void handle() {
        handled = true;
    }

    /** Stops the event from going on to further actors. */
    public void stop() {
        stopped = true;
    }
}
