package game.moon;

import anim.CurveMoveAction;

public final class JumpStateTimer extends CurveMoveAction {
    public final Hero hero;

    public JumpStateTimer(final Hero hero) {
        this.hero = hero;
    }

    @Override
    public final void update(final float percent) {
        super.update(percent);
        // The first half of the action is the rise and the rest is the fall; exactly 0.5 still
        // counts as rising.
        if (percent <= 0.5f) {
            hero.state = Hero.HeroState.JUMP_UP;
            return;
        }
        if (percent > 0.5f) {
            hero.state = Hero.HeroState.JUMP_FALL;
        }
    }
}
