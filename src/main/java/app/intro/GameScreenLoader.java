package app.intro;

import game.GameActivity;

/**
 * Runnable run once the title widgets have faded out. Creates the new
 * MoonWordConnectGameScreen, populating its event and action fields,
 * and hands it to the game as the new screen.
 */
public final class GameScreenLoader implements Runnable
{
	public GameScreenLoader(LevelCompleteAction clickAction)
	{
		super();
		action = clickAction;
	}
	
	@Override
	public void run()
	{
		GameActivity game = action.screen.game;
		MoonWordConnectGameScreen gameScreen = new MoonWordConnectGameScreen(game);
		
		// Every collaborator is set before setScreen, so all are present when the screen starts.
		gameScreen.levelEventListener = new LevelEventListener(gameScreen);
		gameScreen.clearBoardTask = new ClearBoardTask(gameScreen);
		gameScreen.resultCallback = new ResultCallback(gameScreen);
		gameScreen.bombFailedTask = new BombFailedTask(gameScreen);
		gameScreen.afterResetRunnable = new AfterResetRunnable(gameScreen);
		gameScreen.levelSetupRunnable = new LevelSetupRunnable(gameScreen);
		gameScreen.resumeRunnable = new DelayedResumeRunnable(gameScreen);
		gameScreen.dismissTutorialRunnable = new DismissTutorialRunnable(gameScreen);
		gameScreen.levelClearBuilder = new LevelClearBuilder(gameScreen);
		gameScreen.particleEffectSetup = new ParticleEffectSetup(gameScreen);
		gameScreen.continueListener = new ContinueListener(gameScreen);

		// The game screen is built fresh on each run.
		game.setScreen(gameScreen);
	}
	
	public final LevelCompleteAction action;
}
