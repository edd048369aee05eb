/*
 * Tilts the UFO level by 10 degrees over 0.05 s, then runs its launchProjectile in the same
 * sequence, so the launch starts only after the tilt.
 */
package game.moon;

import anim.tween.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public final class PlayStartEffect implements Runnable {
    public final UfoLevel level;

    public PlayStartEffect(final UfoLevel level) {
        this.level = level;
    }

    @Override
    public final void run() {
        final RunnableAction delay = new RunnableAction();
        // The runnable is read from the level when run is called, so launchProjectile must already
        // be assigned by then.
        delay.runnable = level.launchProjectile;
        // Queues a 0.05 s callback action, then the delay holding launchProjectile, which launches the
        // projectile.
        level.addAction(new SequenceAction(
                ActionFactory.newRotateByAction(10f, 0.05f, null),
                delay
        ));
    }
}
