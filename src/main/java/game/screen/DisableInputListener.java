package game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class DisableInputListener extends ClickListener {
	public final WordConnectScreen screen;

	public DisableInputListener(WordConnectScreen screen) {
		this.screen = screen;
	}

	/**
	 * Sets stage.root.touchable to disabled before close(); onDismissed and onOpened on the screen set it back to
	 * enabled.
	 */
	@Override
	public final void clicked(Actor actor) {
		screen.stage.root.touchable = Touchable.disabled;
		screen.close();
	}
}
