package game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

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
	public final void b(Actor actor) {
		screen.stage.root.touchable = Touchable.disabled;
		screen.close();
	}
}
