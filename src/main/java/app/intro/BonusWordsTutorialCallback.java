package app.intro;

import assets.Assets;
import game.data.GameGlobals;
import core.AppContainer;
import app.tutorial.TutorialActor;
import app.tutorial.CenteredTutorialStep;
import anim.tween.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.backends.android.AndroidPreferences;

public final class BonusWordsTutorialCallback implements TutorialActor.TutorialCallback {

    @Override
    public final void onComplete() {
        Assets keys = GameGlobals.assetKeys;
        // This writes the same key that TutorialDismissListener stores, then flushes it with b().
        AndroidPreferences preferences = AppContainer.current.getPreferences();
        preferences.putBoolean("KEY_BONUS_WORDS_TUTORIAL_SHOWN1_MOON_WORD_CONNECT", true);
        preferences.flush();
    }

    /**
     * The first bonus word's letters have reached the extra-words button: until the tutorial was
     * done once (SHOWN1), and with no other step up, points at that button and gives input back
     * (WordConnectBoard took it when the word was found). Tapping the button opens the extra-words
     * popup, whose own step follows (BonusWordsScreen.onOpened).
     */
    public static void showIfFirst(MoonWordConnectGameScreen screen) {
        if (AppContainer.preferences.edit().prefs.getBoolean("KEY_BONUS_WORDS_TUTORIAL_SHOWN1_MOON_WORD_CONNECT", false) || screen.tutorial != null) {
            return;
        }
        screen.stage.root.touchable = Touchable.enabled;
        CenteredTutorialStep step = new CenteredTutorialStep(screen);
        screen.tutorial = step;
        screen.stage.addActor(step);
        step.attachTo(screen.sideButton, TutorialActor.HighlightShape.DISC);
        step.setPointerRotation(0.0f);
        step.setText(ActionFactory.strings.get("bonus_word_tutorial_1"));
        step.callback = new BonusWordsTutorialCallback();
        screen.sideButton.addListener(new TutorialDismissListener(screen));
    }
}
