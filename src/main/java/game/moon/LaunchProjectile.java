/*
 * Flies the UFO level group along a curve from its current position past the right edge of the
 * world. Over the same duration it scales to 1, and when the move ends it runs the level's
 * resetUfo.
 */
package game.moon;

import anim.tween.ActionFactory;
import com.badlogic.gdx.utils.viewport.Viewport;
import anim.CurveMoveAction;
import app.tile.Easings;
import util.LayoutHelpers;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

public final class LaunchProjectile implements Runnable {
    public final UfoLevel level;

    public LaunchProjectile(final UfoLevel level) {
        this.level = level;
    }

    @Override
    public final void run() {
        final UfoLevel ufoLevel = level;
        final ScreenViewport camera = ufoLevel.game.stage.viewport;
        final float sceneWidth = camera.worldWidth;
        final float sceneHeight = camera.worldHeight;
        // endY is the height at which the group's top meets the top of the world.
        final float endY = sceneHeight - ufoLevel.height;
        float x = sceneWidth - ufoLevel.x;
        float y = endY - ufoLevel.y;
        // Example: offsets x = 300 and y = 400 give a distance of 500 and a duration of 0.35 s.
        final float distance = (float) Math.sqrt(x * x + y * y);
        // Flight time grows with the distance to the target.
        final float duration = distance * 0.0007f;

        final CurveMoveAction move = new CurveMoveAction();
        move.startX = ufoLevel.x;
        move.startY = ufoLevel.y;
        move.control1X = LayoutHelpers.addScaledDifference(sceneWidth, move.startX, 0.5f, move.startX);
        move.control1Y = move.startY;
        move.control2X = sceneWidth;
        move.control2Y = LayoutHelpers.addScaledDifference(endY, move.startY, 0.5f, move.startY);
        // Ending at 1.3 times the world width carries the group fully off screen.
        move.endX = sceneWidth * 1.3f;
        move.endY = endY;
        move.duration = duration;
        move.interpolation = Easings.ease;

        // When the move finishes, resetUfo runs.
        final RunnableAction delay = new RunnableAction();
        delay.runnable = ufoLevel.resetUfo;
        // Putting the reset in a sequence makes it run only after the move has finished.
        ufoLevel.addAction(new SequenceAction(move, delay));
        // The scale runs in parallel and uses the same duration and easing, so it ends together
        // with the move.
        ufoLevel.addAction(ActionFactory.newScaleToAction(1f, 1f, duration, Easings.ease));
    }
}
