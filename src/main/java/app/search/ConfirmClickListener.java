package app.search;


public final class ConfirmClickListener extends X0.d_2
{
	public final ConfirmDialog dialog;

	@Override
	public final void b (U0.b_2 actor)
	{
		this.dialog.j.m.p=U0.i_2.disabled;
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
