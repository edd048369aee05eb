package app.intro;

/**
 * Runnable that opens a new Moon Word Connect intro screen on the
 * game screen's game.
 */
public final class OpenLevelScreenRunnable implements Runnable
{
	public OpenLevelScreenRunnable(ContinueListener continueListener)
	{
		super();
		listener = continueListener;
	}
	
	@Override
	public void run()
	{
		// A fresh intro screen is built on the same game each time, so create() runs again.
		IntroScreen introScreen = new IntroScreen(listener.level.game);
		listener.level.game.setScreen(introScreen);
	}
	
	public final ContinueListener listener;
}
