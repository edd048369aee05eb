package app.intro;

import assets.Assets;
import game.data.GameGlobals;
import core.AppContainer;
import app.tutorial.TutorialActor;

public final class BonusWordsTutorialCallback implements TutorialActor.TutorialCallback {

    @Override
    public final void onComplete() {
        Assets keys = GameGlobals.assetKeys;
        // This writes the same key that TutorialDismissListener stores, then flushes it with b().
        A0.s_2 preferences = AppContainer.current.getPreferences();
        preferences.c("KEY_BONUS_WORDS_TUTORIAL_SHOWN1_MOON_WORD_CONNECT", true);
        preferences.b();
    }
}
