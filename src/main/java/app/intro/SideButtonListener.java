package app.intro;

import game.data.GameGlobals;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The extra-words button: opens the extra-words popup, the claim version once 15 extra words are
 * collected.
 */
public final class SideButtonListener extends ClickListener {
    public final MoonWordConnectGameScreen screen;

    public SideButtonListener(MoonWordConnectGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(Actor actor) {
        screen.showExtraWordsPopup(GameGlobals.getExtraWordCount() >= 15);
    }
}
