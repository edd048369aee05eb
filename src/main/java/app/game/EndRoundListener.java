/*
 * On a click, ends the round: stops the bonus words, hands them back with endLevel, turns off
 * touch input for the whole stage and clears DictionaryPopup.currentPopup. It then scales the
 * visible parts out one after another. Only nextButton's scale-out gets a callback, the popup's
 * resetRunnable.
 */
package app.game;

import app.search.DictionaryPopup;
import app.ui.ViewUtils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class EndRoundListener extends ClickListener {
    public final LevelClearPopup gameScreen;

    public EndRoundListener(LevelClearPopup gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void clicked(Actor actor) {
        float delay = 0.0f;
        LevelClearPopup screen = this.gameScreen;
        screen.levelHost.topBar.bonusWords.stopBonusWords();
        screen.endLevel();
        // Disabling the root blocks hits on every actor of the stage, so no second click can start
        // this again during the exit.
        screen.stage.root.touchable = Touchable.disabled;
        DictionaryPopup.currentPopup = null;
        // Parts fade out one after another, each 0.1 s later than the previous one
        if (screen.dictionaryButton != null) {
            ViewUtils.scaleOut(screen.dictionaryButton, 0.1f, null);
            delay += 0.1f;
        }
        // With both optional parts present the delays are 0.1 dictionary, 0.2 play field, 0.3
        // combo, 0.4 next button and 0.5 end box; without the dictionary button each later part
        // starts 0.1 earlier.
        ViewUtils.scaleOut(screen.playField, delay+=0.1f, null);
        if (screen.comboGroup != null) {
            ViewUtils.scaleOut(screen.comboGroup, delay+=0.1f, null);
        }
        ViewUtils.scaleOut(screen.nextButton, delay+=0.1f, screen.resetRunnable);
        if (screen.endBox != null) {
            ViewUtils.scaleOut(screen.endBox, delay+0.1f, null);
        }
    }
}
