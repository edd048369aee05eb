/*
 * A dialog whose confirmed flag is cleared on show and on back press, and set by
 * ConfirmClickListener. When dismissal finishes, it restores input, detaches itself and runs
 * onConfirm only if confirmed.
 */
package app.search;

import app.intro.WordConnectScreen;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class ConfirmDialog extends BaseScene
{
	public boolean confirmed;

	public Runnable onConfirm;

	@Override
	public final void show ()
	{
		super.show();
		this.confirmed=false;
	}
	
	@Override
	public final boolean onBackPressed ()
	{
		this.confirmed=false;
		this.close();
		return true;
	}
	
	@Override
	public final void onDismissed()
	{
		super.onDismissed();
		
		this.stage.root.touchable=Touchable.enabled;
		
		this.remove();
		
		// onConfirm is called without a null check, so it must be set before a confirmed close.
		if(this.confirmed) this.onConfirm.run();
	}
	
	@Override
	public final void onOpened()
	{
		this.stage.root.touchable=Touchable.enabled;
	}
	
	public ConfirmDialog (final float width, final float height, WordConnectScreen app)
	{
		super(width, height, app);
	}
}
