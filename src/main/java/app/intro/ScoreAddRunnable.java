package app.intro;

import game.data.GameGlobals;

/**
 * Runnable that hides the HUD state actor, adds the score delta to the
 * running total, stores it through GameGlobals and updates the score label,
 * handing over the callback to run afterwards.
 */
public final class ScoreAddRunnable implements Runnable
{
	public ScoreAddRunnable(int scoreAdd, Runnable callback, MoonWordConnectGameScreen gameScreen)
	{
		super();
		this.screen = gameScreen;
		this.amount = scoreAdd;
		this.onFinished = callback;
	}
	
	@Override
	public void run()
	{
		screen.rewardSprite.visible = false;
		// The total is updated and stored before the label is told.
		screen.rewardAmount = screen.rewardAmount + amount;
		GameGlobals.saveComboReward(screen.rewardAmount);
		// The callback goes to the label rather than being run here.
		screen.topBar.comboLabel.showCombo(screen.rewardAmount, onFinished);
	}
	
	public final MoonWordConnectGameScreen screen;

	public final int amount;

	public final Runnable onFinished;
}
