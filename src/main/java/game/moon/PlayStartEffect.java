package game.moon;

import anim.tween.ActionFactory;

public final class PlayStartEffect implements Runnable {
    public final UfoLevel level;

    public PlayStartEffect(final UfoLevel level) {
        this.level = level;
    }

    @Override
    public final void run() {
        final V0.n_2 delay = new V0.n_2();
        delay.m = level.spawnSprite;
        // Queues a 0.05 s callback action, then the delay holding spawnSprite, which launches the
        // projectile.
        level.A(new V0.p_2(
                ActionFactory.newRotateByAction(10f, 0.05f, null),
                delay
        ));
    }
}
