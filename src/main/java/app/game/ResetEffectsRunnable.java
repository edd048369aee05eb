/*
 * Winds down the level-clear popup: fades it to alpha 0 over 0.15 and then runs effectCallback,
 * stops the actions on the rays and timerC, and frees every live spark back to
 * TilePools.sparkPool. EndRoundListener passes it with nextButton's scale-out. The fade, callback
 * and sequence actions are stored on the popup and reset for reuse on later runs.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import game.moon.SparkParticle;
import game.pool.TilePools;
import com.badlogic.gdx.utils.Array;

public final class ResetEffectsRunnable implements Runnable {
    public final LevelClearPopup gameScreen;

    public ResetEffectsRunnable(LevelClearPopup gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void run() {
        LevelClearPopup screen = this.gameScreen;

        AlphaAction alphaAction = screen.fadeOutAction;
        if (alphaAction == null) {
            alphaAction = new AlphaAction();
            screen.fadeOutAction = alphaAction;
        } else {
            // Reset clears the previous run's state, so the same action plays again from the
            // start.
            alphaAction.reset();
        }
        alphaAction.end = 0.0f;
        alphaAction.duration = 0.15f;

        RunnableAction delay = screen.callbackAction;
        if (delay == null) {
            delay = new RunnableAction();
            screen.callbackAction = delay;
        } else {
            delay.reset();
        }
        delay.runnable = screen.effectCallback;

        SequenceAction sequence = screen.sequenceAction;
        SequenceAction parallel = screen.sequenceAction;
        if (sequence == null) {
            parallel = new SequenceAction();
            screen.sequenceAction = parallel;
        } else {
            // Resetting the sequence also empties its list, so the two actions below are not added
            // twice across runs.
            parallel.reset();
        }
        parallel.addAction(screen.fadeOutAction);
        parallel.addAction(screen.callbackAction);
        screen.addAction(parallel);

        // Only timerC is null-checked here. outerRays and innerRays must already be set.
        if (screen.timerC != null) {
            screen.timerC.clearActions();
        }
        screen.outerRays.clearActions();
        screen.innerRays.clearActions();

        // Returns all live particles to their pool
        Array.ArrayIterator<SparkParticle> iterator = screen.particlePool.iterator();
        while (iterator.hasNext()) {
            SparkParticle particle = iterator.next();
            TilePools.sparkPool.free(particle);
        }
        // Freed sparks must leave the list too, or ParticleEmitter would keep moving objects the
        // pool can hand out again.
        screen.particlePool.clear();
    }
}
