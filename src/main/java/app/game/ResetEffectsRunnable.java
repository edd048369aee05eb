package app.game;

import V0.a_2;
import V0.n_2;
import V0.p_2;

import game.moon.SparkParticle;
import game.pool.TilePools;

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
        a_2 alphaAction = screen.fadeIn;
        if (alphaAction == null) {
            alphaAction = new a_2();
            screen.fadeIn = alphaAction;
        } else {
            alphaAction.reset();
        }
        alphaAction.s = 0.0f;
        alphaAction.m = 0.15f;

        n_2 delay = screen.pauseAction;
        if (delay == null) {
            delay = new n_2();
            screen.pauseAction = delay;
        } else {
            delay.reset();
        }
        delay.m = screen.effectCallback;

        p_2 sequence = screen.sequenceAction;
        p_2 parallel = screen.sequenceAction;
        if (sequence == null) {
            parallel = new p_2();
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
        screen.outerRays.stopActions();
        screen.innerRays.stopActions();

        // Returns all live particles to their pool
        Y0.a_2.b_2<SparkParticle> iterator = screen.particlePool.iterator();
        while (iterator.hasNext()) {
            SparkParticle particle = iterator.next();
            TilePools.sparkPool.free(particle);
        }
        // The list is cleared after freeing so it holds no instances the pool can hand out again.
        // The emitter then refills it from zero.
        screen.particlePool.clear();
    }
}
