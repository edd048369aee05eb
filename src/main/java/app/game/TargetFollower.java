/*
 * Runs the curve move, then rotates the target to face its movement since the last update, less 90
 * degrees.
 */
package app.game;

import anim.CurveMoveAction;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class TargetFollower extends CurveMoveAction {
    public float lastX;
    public float lastY;
    public final PopupDialog dialog;

    public TargetFollower(PopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        PopupDialog dialog = this.dialog;
        if (dialog.dragged) {
            Actor target = this.target;
            lastX = target.x;
            lastY = target.y;
        }

        float dy = target.y - lastY;
        float dx = target.x - lastX;
        float angle = MathUtils.atan2(dy, dx);
        // A zero angle is replaced by a fixed heading.
        if (angle == 0.0F) {
            angle = 1.4789445F;
        }

        Actor target = this.target;
        // Moving straight up gives dx 0 and dy 5, so atan2 is π/2 and the rotation is 90 - 90 = 0.
        target.setRotation(angle * MathUtils.radiansToDegrees - 90.0F);

        lastX = target.x;
        lastY = target.y;
        dialog.dragged = false;
    }
}
