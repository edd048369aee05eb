package game.screen;

import U0.b_2;
import U0.i_2;

import X0.d_2;

public final class DisableInputListener extends d_2 {
	public final WordConnectScreen screen;

	public DisableInputListener(WordConnectScreen screen) {
		this.screen = screen;
	}

	/**
	 * Sets j.m.p to disabled before close(); onDismissed and onOpened on the screen set it back to
	 * enabled.
	 */
	@Override
	public final void b(b_2 actor) {
		screen.j.m.p = i_2.disabled;
		screen.close();
	}
}
