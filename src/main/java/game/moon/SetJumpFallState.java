/*
 * Sets the hero's state to JUMP_FALL when run, for use as a callback inside an action sequence.
 */
package game.moon;

public final class SetJumpFallState implements Runnable {
    public final Monster hero;

    public SetJumpFallState(final Monster hero) {
        this.hero = hero;
    }

    @Override
    public final void run() {
        hero.state = Monster.HeroState.JUMP_FALL;
    }
}
