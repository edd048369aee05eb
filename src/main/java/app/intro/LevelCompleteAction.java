package app.intro;

import anim.tween.ActionFactory;
import game.data.GameGlobals;
import app.tile.Easings;
import app.ui.ViewUtils;
import scene.actor.Actor;
import scene.actor.InputState;
import scene.listener.ClickListener;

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
		screen.stage.input.state = InputState.disabled;
		
		// Clearing actions stops the endless pulse; scale 1 makes the fade-out start from full
		// size.
		screen.playButton.clearActions();
		screen.playButton.scaleX = screen.playButton.scaleY = 1f;
		
		if (screen.tutorial != null)
		{
			// Releases id 1, the pendingId that IntroScreen gives its tutorial.
			GameGlobals.saveTutorialStep(1);
			screen.tutorial.close(null, true);
		}
		
		final Runnable firstLevel = new GameScreenLoader(this);
		screen.panel.addAction(ActionFactory.newMoveAction(0, screen.panel.height, 0.3f, Easings.slideOut));
		
		ViewUtils.fadeOut(screen.introImage, 0.2f, null);
		// The spin wheel and the play button both get the same loader as their fade-out
		// completion.
		ViewUtils.fadeOutWithScale(screen.spinWheel, 0.3f, 0.08f, firstLevel);
		ViewUtils.fadeOutWithScale(screen.playButton, 0.3f, 0.08f, firstLevel);
	}
	
	public final IntroScreen screen;
}
