package game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class BonusDisableInputListener extends ClickListener {

	public final BonusWordsScreen screen;

	public BonusDisableInputListener(BonusWordsScreen screen) {
		this.screen = screen;
	}

	/**
	 * Same as DisableInputListener, for BonusWordsScreen; its onDismissed sets stage.root.touchable back to
	 * enabled.
	 */
	@Override
	public final void clicked(Actor actor) {

		screen.stage.root.touchable = Touchable.disabled;

		screen.close();
	}
}
