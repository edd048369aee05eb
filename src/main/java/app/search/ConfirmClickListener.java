/*
 * When clicked, this disables input on the dialog's stage, marks the dialog confirmed and closes
 * it. The dialog's dismissal handler then runs the confirm action.
 */
package app.search;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;


public final class ConfirmClickListener extends ClickListener
{
	public final ConfirmDialog dialog;

	@Override
	public final void clicked (Actor actor)
	{
		this.dialog.stage.root.touchable=Touchable.disabled;
		this.dialog.confirmed=true;
		this.dialog.close();
	}

	public ConfirmClickListener (final ConfirmDialog dialog)
	{
		super();
		this.dialog=dialog;
	}
}
