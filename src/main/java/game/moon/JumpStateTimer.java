/*
 * A curve move that also sets the hero's state from its progress: JUMP_UP for the first half,
 * including exactly 0.5, and JUMP_FALL after that.
 */
package game.moon;

import anim.CurveMoveAction;

public final class JumpStateTimer extends CurveMoveAction {
    public final Monster hero;

    public JumpStateTimer(final Monster hero) {
        this.hero = hero;
    }

    @Override
    public final void update(final float percent) {
        super.update(percent);
        if (percent <= 0.5f) {
            hero.state = Monster.HeroState.JUMP_UP;
            return;
        }
        if (percent > 0.5f) {
            hero.state = Monster.HeroState.JUMP_FALL;
        }
    }
}
