/*
 * Click listener for the finger hint button that unlocks the FINGER_REVEAL booster by level
 * progress.
 */
package app.intro;

import app.wheel2.BoosterType;
import anim.tween.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class FingerHintListener extends ClickListener {
    public final MoonWordConnectGameScreen level;

    public FingerHintListener(MoonWordConnectGameScreen screen) {
        level = screen;
    }

    @Override
    public final void clicked(Actor actor) {
        MoonWordConnectGameScreen screen = level;
        int number = screen.controller.progress.level;
        // At level 0 to 2 it shows hint_locked formatted with 4 next to the button. From level 3
        // up (level 3, say), it releases the board before useBooster runs.
        if (number < 3) {
            screen.showHintLabel(16, screen.fingerHintButton, ActionFactory.formatMessage("hint_locked", 4));
        } else {
            MoonWordConnectGameScreen.releaseBoard(screen);
            MoonWordConnectGameScreen.useBooster(screen, BoosterType.FINGER_REVEAL_MOON_WORD_CONNECT);
        }
    }
}
