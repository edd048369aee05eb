package game.moon;

/**
 * Returns the hero to the idle state when run.
 */
public final class SetIdleState implements Runnable {
    public final Hero hero;

    public SetIdleState(final Hero hero) {
        this.hero = hero;
    }

    @Override
    public final void run() {
        hero.state = Hero.HeroState.IDLE;
    }
}
