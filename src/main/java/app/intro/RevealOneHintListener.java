/*
 * Click listener for the single-hint button that gates the SINGLE_RANDOM_REVEAL booster by the
 * current level number.
 */
package app.intro;

import app.wheel2.BoosterType;
import anim.tween.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class RevealOneHintListener extends ClickListener {
    public final MoonWordConnectGameScreen level;

    public RevealOneHintListener(MoonWordConnectGameScreen screen) {
        level = screen;
    }

    @Override
    public final void clicked(Actor actor) {
        MoonWordConnectGameScreen screen = level;
        int number = screen.controller.progress.level;
        // At level 0 or 1 it shows hint_locked formatted with 3 next to the button. From level 2
        // on (level 2, say), it releases the board first and then calls useBooster.
        if (number < 2) {
            screen.showHintLabel(16, screen.singleHintButton, ActionFactory.formatMessage("hint_locked", 3));
        } else {
            MoonWordConnectGameScreen.releaseBoard(screen);
            MoonWordConnectGameScreen.useBooster(screen, BoosterType.SINGLE_RANDOM_REVEAL_MOON_WORD_CONNECT);
        }
    }
}
