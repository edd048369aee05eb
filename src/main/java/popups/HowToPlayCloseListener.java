package popups;

public final class HowToPlayCloseListener extends X0.d_2
{
	public final HowToPlayPopup screen;

	@Override
	public final void b (U0.b_2 actor)
	{
		// Input is disabled until the screen's onDismissed enables it again.
		this.screen.j.m.p=U0.i_2.disabled;
		this.screen.close();
	}

	public HowToPlayCloseListener (final HowToPlayPopup screen)
	{
		super();
		this.screen=screen;
	}
}
