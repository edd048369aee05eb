/*
 * Click listener for the rocket hint button that gates the ROCKET_REVEAL booster by the current
 * level number.
 */
package app.intro;

import app.wheel2.BoosterType;
import anim.tween.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class RocketHintListener extends ClickListener {
    public final MoonWordConnectGameScreen level;

    public RocketHintListener(MoonWordConnectGameScreen screen) {
        level = screen;
    }

    @Override
    public final void clicked(Actor actor) {
        MoonWordConnectGameScreen screen = level;
        int number = screen.controller.progress.level;
        // Below level 10 it shows hint_locked formatted with 11 next to the button, passing 8. At
        // level 10 or higher, it releases the board first and then calls useBooster.
        if (number < 10) {
            screen.showHintLabel(8, screen.rocketHintButton, ActionFactory.formatMessage("hint_locked", 11));
        } else {
            MoonWordConnectGameScreen.releaseBoard(screen);
            MoonWordConnectGameScreen.useBooster(screen, BoosterType.ROCKET_REVEAL_MOON_WORD_CONNECT);
        }
    }
}
