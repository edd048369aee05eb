// Stand-in for the engine's EventListener (this is the name
// its callers use): something added to an actor that is told of the events reaching that actor.
package com.badlogic.gdx.scenes.scene2d;

public interface EventListener {
    /** Called for each event that reaches the actor; true when the listener handled it. */
    boolean handle(Event event);
}
