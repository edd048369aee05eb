package app.intro;

import app.assets.AssetKeys;
import game.data.GameGlobals;
import app.platform.AppContainer;

public final class TutorialDismissListener extends X0.d_2 {
    public final MoonWordConnectGameScreen level;

    public TutorialDismissListener(MoonWordConnectGameScreen screen) {
        level = screen;
    }

    @Override
    public final void b(U0.b_2 actor) {
        MoonWordConnectGameScreen screen = level;
        // The bonus-words flag is stored and flushed with b() only when a tutorial exists. The
        // buttons are hidden in both cases.
        if (screen.tutorial != null) {
            AssetKeys keys = GameGlobals.assetKeys;
            A0.s_2 preferences = AppContainer.current.getPreferences();
            preferences.c("KEY_BONUS_WORDS_TUTORIAL_SHOWN1_MOON_WORD_CONNECT", true);
            preferences.b();
            screen.tutorial.show(screen.tutorialKey, true);
        }
        screen.setButtonsVisible(false);
    }
}
