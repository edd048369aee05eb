package game.screen;

import U0.b_2;
import U0.i_2;

import X0.d_2;

public final class BonusDisableInputListener extends d_2 {

	public final BonusWordsScreen screen;

	public BonusDisableInputListener(BonusWordsScreen screen) {
		this.screen = screen;
	}

	/**
	 * Same as DisableInputListener, for BonusWordsScreen; its onDismissed sets j.m.p back to
	 * enabled.
	 */
	@Override
	public final void b(b_2 actor) {

		screen.j.m.p = i_2.disabled;

		screen.close();
	}
}
