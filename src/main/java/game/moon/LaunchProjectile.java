package game.moon;

import anim.tween.ActionFactory;
import gl.camera.ViewportCamera;
import anim.CurveMoveAction;
import app.tile.Easings;
import D0.g_2;

public final class LaunchProjectile implements Runnable {
    public final UfoLevel level;

    public LaunchProjectile(final UfoLevel level) {
        this.level = level;
    }

    @Override
    public final void run() {
        final UfoLevel ufoLevel = level;
        final b1.a_2 camera = ufoLevel.game.stage.j;
        final float sceneWidth = camera.b;
        final float sceneHeight = camera.c;
        final float endY = sceneHeight - ufoLevel.v;
        float x = sceneWidth - ufoLevel.s;
        float y = endY - ufoLevel.t;
        // Distance from the start point to (sceneWidth, endY). Offsets of 600 and 800 give 1000,
        // so the duration is 0.7 s.
        final float distance = (float) Math.sqrt(x * x + y * y);
        // Flight time grows with the distance to the target.
        final float duration = distance * 0.0007f;

        final CurveMoveAction move = new CurveMoveAction();
        move.startX = ufoLevel.s;
        move.startY = ufoLevel.t;
        move.control1X = g_2.g(sceneWidth, move.startX, 0.5f, move.startX);
        move.control1Y = move.startY;
        move.control2X = sceneWidth;
        move.control2Y = g_2.g(endY, move.startY, 0.5f, move.startY);
        // The curve ends 30% past sceneWidth, beyond the point the duration was measured to.
        move.endX = sceneWidth * 1.3f;
        move.endY = endY;
        move.m = duration;
        move.o = Easings.ease;

        // When the move finishes, targetSprite runs.
        final V0.n_2 delay = new V0.n_2();
        delay.m = ufoLevel.targetSprite;
        ufoLevel.A(new V0.p_2(move, delay));
        // Uses the same duration and easing, so both actions end together.
        ufoLevel.A(ActionFactory.newScaleToAction(1f, 1f, duration, Easings.ease));
    }
}
