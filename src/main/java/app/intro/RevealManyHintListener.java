/*
 * Click listener for the multi-hint button that gates the MULTI_RANDOM_REVEAL booster by the
 * current level number.
 */
package app.intro;

import app.wheel2.BoosterType;
import anim.tween.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class RevealManyHintListener extends ClickListener {
    public final MoonWordConnectGameScreen level;

    public RevealManyHintListener(MoonWordConnectGameScreen screen) {
        level = screen;
    }

    @Override
    public final void clicked(Actor actor) {
        MoonWordConnectGameScreen screen = level;
        int number = screen.controller.progress.level;
        // Below level 4 it shows hint_locked formatted with 5 next to the button. At level 4 or
        // higher (level 4, say), it releases the board first and then calls useBooster.
        if (number < 4) {
            screen.showHintLabel(16, screen.multiHintButton, ActionFactory.formatMessage("hint_locked", 5));
        } else {
            MoonWordConnectGameScreen.releaseBoard(screen);
            MoonWordConnectGameScreen.useBooster(screen, BoosterType.MULTI_RANDOM_REVEAL_MOON_WORD_CONNECT);
        }
    }
}
