package app.search;

import scene.Actor;
import scene.InputState;
import support.ClickListener;

public final class ScreenBackListener extends ClickListener
{
	public final ResultScreen screen;

	@Override
	public final void clicked (Actor actor)
	{
		// Input is disabled until the screen's onDismissed enables it again.
		this.screen.app.input.state=InputState.disabled;
		this.screen.close();
	}

	public ScreenBackListener (final ResultScreen screen)
	{
		super();
		this.screen=screen;
	}
}
