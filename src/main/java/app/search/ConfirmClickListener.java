package app.search;

import scene.Actor;
import scene.InputState;
import support.ClickListener;

public final class ConfirmClickListener extends ClickListener
{
	public final ConfirmDialog dialog;

	@Override
	public final void clicked (Actor actor)
	{
		this.dialog.app.input.state=InputState.disabled;
		// Set before close so that onDismissed runs onConfirm.
		this.dialog.confirmed=true;
		this.dialog.close();
	}

	public ConfirmClickListener (final ConfirmDialog dialog)
	{
		super();
		this.dialog=dialog;
	}
}
