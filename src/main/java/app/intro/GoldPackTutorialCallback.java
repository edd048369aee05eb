package app.intro;

import assets.Assets;
import game.data.GameGlobals;
import core.AppContainer;
import app.tutorial.ScaledTutorialStep;
import app.tutorial.TutorialActor;
import com.badlogic.gdx.backends.android.AndroidPreferences;

public final class GoldPackTutorialCallback implements TutorialActor.TutorialCallback {

    /**
     * This needs level.tutorial to be a ScaledTutorialStep. The bubble's isDisabled is set before the gold
     * pack flag is stored and flushed with flush().
     */
    @Override
    public final void onComplete() {
        ((ScaledTutorialStep) level.tutorial).bubble.isDisabled = true;
        Assets keys = GameGlobals.assetKeys;
        AndroidPreferences preferences = AppContainer.current.getPreferences();
        preferences.putBoolean("KEY_GOLD_PACK_TUTORIAL_SHOWN_MOON_WORD_CONNECT", true);
        preferences.flush();
    }

    public final MoonWordConnectGameScreen level;

    public GoldPackTutorialCallback(MoonWordConnectGameScreen screen) {
        super();
        this.level = screen;
    }
}
