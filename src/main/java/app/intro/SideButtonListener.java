package app.intro;

import game.data.GameGlobals;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The extra-words button: opens the extra-words popup, the claim version once 15 extra words are
 * collected.
 */
public final class SideButtonListener extends X0.d_2 {
    public final MoonWordConnectGameScreen screen;

    public SideButtonListener(MoonWordConnectGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void b(Actor actor) {
        screen.showExtraWordsPopup(GameGlobals.getExtraWordCount() >= 15);
    }
}
