package app.intro;

import core.AppContainer;
import app.tutorial.ScaledTutorialStep;
import app.tutorial.TutorialActor;
import com.badlogic.gdx.backends.android.AndroidPreferences;

/**
 * Callback fired when the game screen's tutorial completes.
 * Disables the tutorial step's button, stores in the preferences that the
 * tutorial was shown and enables the screen's controls.
 */
public final class TutorialCompleteCallback implements TutorialActor.TutorialCallback
{
	public TutorialCompleteCallback(LevelEventListener eventListener)
	{
		super();
		listener = eventListener;
	}
	
	@Override
	public void onComplete()
	{
		((ScaledTutorialStep)listener.screen.tutorial).bubble.isDisabled = true;
		
		// The flag is flushed right after it is put, so it is written out before the controls are
		// enabled.
		AndroidPreferences prefs = AppContainer.instance.getPreferences();
		prefs.putBoolean("KEY_UFO_TUTORIAL_SHOWN_MOON_WORD_CONNECT", true);
		prefs.flush();

		// Controls stay off until the tutorial completes.
		listener.screen.ufo.consuming = true;
	}
	
	public final LevelEventListener listener;
}
