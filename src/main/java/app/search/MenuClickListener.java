package app.search;

import scene.Actor;
import scene.InputState;
import support.ClickListener;

public final class MenuClickListener extends ClickListener
{
	public final ConfirmDialog screen;

	@Override
	public final void clicked (Actor actor)
	{
		// Closes without setting confirmed, so onConfirm does not run.
		this.screen.app.input.state=InputState.disabled;
		this.screen.close();
	}

	public MenuClickListener (final ConfirmDialog screen)
	{
		super();
		this.screen=screen;
	}
}
