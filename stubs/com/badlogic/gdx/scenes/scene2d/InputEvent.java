// Stand-in for the engine's InputEvent: a touch or key event fired on the
// actor under the touch (targetActor, the target). Coordinates are the stage's.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;

public class InputEvent extends Event {
    /** What happened. */
    public enum Type {
        touchDown, touchUp, touchDragged, keyDown, keyUp
    }

    public Type type;
    public float stageX;
    public float stageY;
    public int pointer;
    public int button;
    public int keyCode;

    /** The point of the event in the given actor's coordinates. */
    public Vector2 toCoordinates(Actor actor, Vector2 point) {
        point.x = stageX;
        point.y = stageY;
        return actor.stageToLocalCoordinates(point);
    }
}
