package app.intro;

import app.assets.AssetKeys;
import game.data.GameGlobals;
import app.platform.AppContainer;
import app.tutorial.ScaledTutorialStep;
import app.tutorial.TutorialActor;

public final class MonsterTutorialCallback implements TutorialActor.TutorialCallback {

    /**
     * This needs level.tutorial to be a ScaledTutorialStep. The bubble's A0 is set before the
     * monster flag is stored and flushed with b().
     */
    @Override
    public final void onComplete() {
        ((ScaledTutorialStep) level.tutorial).bubble.A0 = true;
        AssetKeys keys = GameGlobals.assetKeys;
        A0.s_2 preferences = AppContainer.current.getPreferences();
        preferences.c("KEY_MONSTER_TUTORIAL_SHOWN_MOON_WORD_CONNECT", true);
        preferences.b();
    }

    public final MoonWordConnectGameScreen level;

    public MonsterTutorialCallback(MoonWordConnectGameScreen screen) {
        super();
        this.level = screen;
    }
}
