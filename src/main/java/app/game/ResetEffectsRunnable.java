package app.game;

import actions.AlphaAction;
import actions.DelayAction;
import actions.ParallelAction;

import collection.ObjectList;

import game.moon.SparkParticle;
import game.pool.ParticlePools;

/**
 * Runs after the HUD fade. It fades the screen, runs effectCallback, hides the timers and returns
 * all sparks.
 */
public final class ResetEffectsRunnable implements Runnable {
    public final GameScreen gameScreen;

    public ResetEffectsRunnable(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void run() {
        GameScreen screen = this.gameScreen;

        // Actions are cached on the screen and reset for reuse rather than reallocated each round.
        AlphaAction alphaAction = screen.fadeIn;
        if (alphaAction == null) {
            alphaAction = new AlphaAction();
            screen.fadeIn = alphaAction;
        } else {
            alphaAction.reset();
        }
        alphaAction.alpha = 0.0f;
        alphaAction.duration = 0.15f;

        DelayAction delay = screen.pauseAction;
        if (delay == null) {
            delay = new DelayAction();
            screen.pauseAction = delay;
        } else {
            delay.reset();
        }
        delay.callback = screen.effectCallback;

        ParallelAction sequence = screen.sequenceAction;
        ParallelAction parallel = screen.sequenceAction;
        if (sequence == null) {
            parallel = new ParallelAction();
            screen.sequenceAction = parallel;
        } else {
            parallel.reset();
        }
        parallel.addAction(screen.fadeIn);
        parallel.addAction(screen.pauseAction);
        screen.addAction(parallel);

        // Only timerC is null-checked here. timerA and timerB must already be set.
        if (screen.timerC != null) {
            screen.timerC.stopActions();
        }
        screen.timerA.hide();
        screen.timerB.hide();

        // Returns all live particles to their pool
        ObjectList.ListIterator<SparkParticle> iterator = screen.particlePool.iterator();
        while (iterator.hasNext()) {
            SparkParticle particle = iterator.next();
            ParticlePools.sparkPool.free(particle);
        }
        // The list is cleared after freeing so it holds no instances the pool can hand out again.
        // The emitter then refills it from zero.
        screen.particlePool.clear();
    }
}
