package app.intro;

import assets.Assets;
import game.data.GameGlobals;
import core.AppContainer;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class TutorialDismissListener extends X0.d_2 {
    public final MoonWordConnectGameScreen level;

    public TutorialDismissListener(MoonWordConnectGameScreen screen) {
        level = screen;
    }

    @Override
    public final void b(Actor actor) {
        MoonWordConnectGameScreen screen = level;
        // The bonus-words flag is stored and flushed with b() only when a tutorial exists. The
        // buttons are hidden in both cases.
        if (screen.tutorial != null) {
            Assets keys = GameGlobals.assetKeys;
            A0.s_2 preferences = AppContainer.current.getPreferences();
            preferences.c("KEY_BONUS_WORDS_TUTORIAL_SHOWN1_MOON_WORD_CONNECT", true);
            preferences.b();
            screen.tutorial.dismiss(screen.dismissTutorialRunnable, true);
        }
        screen.setButtonsDisabled(false);
    }
}
