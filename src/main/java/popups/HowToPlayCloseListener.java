package popups;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class HowToPlayCloseListener extends X0.d_2
{
	public final HowToPlayPopup screen;

	@Override
	public final void b (Actor actor)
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
