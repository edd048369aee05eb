package app.search;


public final class MenuClickListener extends X0.d_2
{
	public final ConfirmDialog screen;

	@Override
	public final void b (U0.b_2 actor)
	{
		// Closes without setting confirmed, so onConfirm does not run.
		this.screen.j.m.p=U0.i_2.disabled;
		this.screen.close();
	}

	public MenuClickListener (final ConfirmDialog screen)
	{
		super();
		this.screen=screen;
	}
}
