package app.intro;

import app.tutorial.ScaledTutorialStep;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Listener that dismisses the Moon Word Connect game tutorial.
 * When clicked it hides the tutorial step's overlay and closes the
 * game screen's tutorial, running the screen's dismiss runnable.
 */
public final class TutorialDismissAction extends ClickListener
{
	public TutorialDismissAction(LevelEventListener eventListener, ScaledTutorialStep tutorialStep)
	{
		super();
		listener = eventListener;
		step = tutorialStep;
	}
	
	@Override
	public void clicked(Actor objectActor)
	{
		// The overlay is hidden first. Closing then runs the screen's dismiss runnable, as the
		// shuffle button does.
		step.highlight.hide();
		listener.screen.tutorial.dismiss(listener.screen.dismissTutorialRunnable, true);
	}
	
	public final LevelEventListener listener;
	
	public final ScaledTutorialStep step;
}
