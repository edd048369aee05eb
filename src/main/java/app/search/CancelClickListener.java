package app.search;


public final class CancelClickListener extends X0.d_2
{
	public final ConfirmDialog dialog;

	@Override
	public final void b (U0.b_2 actor)
	{
		// Closes without setting confirmed, so onConfirm does not run.
		this.dialog.j.m.p=U0.i_2.disabled;
		this.dialog.close();
	}

	public CancelClickListener (final ConfirmDialog screen)
	{
		super();
		this.dialog=screen;
	}
}
