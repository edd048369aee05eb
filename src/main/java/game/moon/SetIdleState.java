/*
 * Sets the hero's state to IDLE when run, for use as a callback at the end of an action.
 */
package game.moon;

public final class SetIdleState implements Runnable {
    public final Monster hero;

    public SetIdleState(final Monster hero) {
        this.hero = hero;
    }

    @Override
    public final void run() {
        hero.state = Monster.HeroState.IDLE;
    }
}
