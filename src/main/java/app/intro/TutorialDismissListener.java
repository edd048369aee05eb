/*
 * Click listener added to sideButton by the bonus-words tutorial. While a tutorial step is up, it
 * stores and flushes the SHOWN1 flag and then dismisses the step. In every case it re-enables the
 * screen's buttons.
 */
package app.intro;

import assets.Assets;
import game.data.GameGlobals;
import core.AppContainer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class TutorialDismissListener extends ClickListener {
    public final MoonWordConnectGameScreen level;

    public TutorialDismissListener(MoonWordConnectGameScreen screen) {
        level = screen;
    }

    @Override
    public final void clicked(Actor actor) {
        MoonWordConnectGameScreen screen = level;
        // With no step showing (a later tap after dismissal, for example), the flag is not written
        // again.
        if (screen.tutorial != null) {
            Assets keys = GameGlobals.assetKeys;
            AndroidPreferences preferences = AppContainer.current.getPreferences();
            preferences.putBoolean("KEY_BONUS_WORDS_TUTORIAL_SHOWN1_MOON_WORD_CONNECT", true);
            preferences.flush();
            screen.tutorial.dismiss(screen.dismissTutorialRunnable, true);
        }
        // This runs outside the null check, so the buttons are re-enabled even when no step was
        // up.
        screen.setButtonsDisabled(false);
    }
}
