package app.intro;

import anim.tween.ActionFactory;
import game.data.GameGlobals;
import app.tile.Easings;
import app.ui.ViewUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click listener triggered when the user taps the play button.
 * Disables input, closes the tutorial if one is shown, animates out the
 * title buttons and image, then opens the new MoonWordConnectGameScreen.
 */
public final class LevelCompleteAction extends ClickListener
{
	public LevelCompleteAction(IntroScreen introScreen)
	{
		super();
		screen = introScreen;
	}
	
	@Override
	public void clicked(Actor objectActor)
	{
		// Input is disabled so no further taps land during the transition.
		screen.stage.root.touchable = Touchable.disabled;
		
		// Clearing actions stops the endless pulse; scale 1 makes the fade-out start from full
		// size.
		screen.playButton.clearActions();
		screen.playButton.scaleX = screen.playButton.scaleY = 1f;
		
		if (screen.tutorial != null)
		{
			// Releases id 1, the pendingId that IntroScreen gives its tutorial.
			GameGlobals.saveTutorialStep(1);
			screen.tutorial.dismiss(null, true);
		}
		
		final Runnable firstLevel = new GameScreenLoader(this);
		screen.panel.addAction(ActionFactory.newMoveAction(0, screen.panel.height, 0.3f, Easings.slideOut));
		
		ViewUtils.scaleOut(screen.introImage, 0.2f, null);
		// Only the play button's fade-out opens the game screen, so it is built once.
		ViewUtils.scaleOutThenWait(screen.spinWheel, 0.3f, 0.08f, null);
		ViewUtils.scaleOutThenWait(screen.playButton, 0.3f, 0.08f, firstLevel);
	}
	
	public final IntroScreen screen;
}
