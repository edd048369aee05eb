package anim;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Moves its actor along a cubic Bezier curve from (startX, startY) through the two control points
 * to (endX, endY) over the duration, eased by the interpolation. update(percent) places the actor's
 * bottom left corner on the curve.
 */
public class CurveMoveAction extends TemporalAction {
    public float startX;
    public float startY;
    public float control1X;
    public float control1Y;
    public float control2X;
    public float control2Y;
    public float endX;
    public float endY;

    public CurveMoveAction() {
    }

    /** Made for the actor it will move, which becomes its target. */
    public CurveMoveAction(Actor actor) {
        setTarget(actor);
    }

    @Override
    protected void update(float percent) {
        float inverse = 1 - percent;
        float a = inverse * inverse * inverse;
        float b = 3 * inverse * inverse * percent;
        float c = 3 * inverse * percent * percent;
        float d = percent * percent * percent;
        target.setPosition(a * startX + b * control1X + c * control2X + d * endX,
                a * startY + b * control1Y + c * control2Y + d * endY);
    }
}
