/*
 * Cancel button of a confirm dialog: a click shuts off touches on the dialog's whole stage, then
 * closes the dialog.
 */
package app.search;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class CancelClickListener extends ClickListener
{
	public final ConfirmDialog dialog;

	@Override
	public final void clicked (Actor actor)
	{
		// Closes without setting confirmed, so onConfirm does not run.
		this.dialog.stage.root.touchable=Touchable.disabled;
		// Touches go off before the close starts, so a second tap cannot reach any button on that
		// stage.
		this.dialog.close();
	}

	public CancelClickListener (final ConfirmDialog screen)
	{
		super();
		this.dialog=screen;
	}
}
