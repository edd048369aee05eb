/*
 * Click listener that closes the how-to-play popup it was built with: each click first disables
 * input on the popup's stage root, then calls close on that popup.
 */
package popups;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class HowToPlayCloseListener extends ClickListener
{
	public final HowToPlayPopup screen;

	@Override
	public final void clicked (Actor actor)
	{
		// Input is disabled until the screen's onDismissed enables it again.
		this.screen.stage.root.touchable=Touchable.disabled;
		this.screen.close();
	}

	public HowToPlayCloseListener (final HowToPlayPopup screen)
	{
		super();
		this.screen=screen;
	}
}
