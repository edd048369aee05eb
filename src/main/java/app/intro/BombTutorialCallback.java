package app.intro;

import assets.Assets;
import game.data.GameGlobals;
import core.AppContainer;
import app.tutorial.ScaledTutorialStep;
import app.tutorial.TutorialActor;
import com.badlogic.gdx.backends.android.AndroidPreferences;

public final class BombTutorialCallback implements TutorialActor.TutorialCallback {

    public final MoonWordConnectGameScreen level;

    public BombTutorialCallback(MoonWordConnectGameScreen screen) {
        level = screen;
    }

    /**
     * This needs level.tutorial to be a ScaledTutorialStep. The bubble's isDisabled is set before the bomb
     * flag is stored and flushed with flush().
     */
    @Override
    public final void onComplete() {
        ((ScaledTutorialStep) level.tutorial).bubble.isDisabled = true;
        Assets keys = GameGlobals.assetKeys;
        AndroidPreferences preferences = AppContainer.current.getPreferences();
        preferences.putBoolean("KEY_BOMB_TUTORIAL_SHOWN_MOON_WORD_CONNECT", true);
        preferences.flush();
    }
}
