// Stand-in for the engine's InputEvent (obfuscated name U0.f_2): a touch or key event fired on the
// actor under the touch (k, the target). Coordinates are the stage's.
package U0;

public class f_2 extends c_2 {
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
    public R0.k_2 toCoordinates(b_2 actor, R0.k_2 point) {
        point.j = stageX;
        point.k = stageY;
        return actor.stageToLocalCoordinates(point);
    }
}
