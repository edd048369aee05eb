package game.moon;

/**
 * Switches the hero to the falling phase of a jump when run.
 */
public final class SetJumpFallState implements Runnable {
    public final Hero hero;

    public SetJumpFallState(final Hero hero) {
        this.hero = hero;
    }

    @Override
    public final void run() {
        hero.state = Hero.HeroState.JUMP_FALL;
    }
}
