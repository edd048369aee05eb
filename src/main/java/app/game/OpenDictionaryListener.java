package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import app.intro.MoonWordConnectGameScreen;

public final class OpenDictionaryListener extends ClickListener {
    public final LevelClearPopup screen;

    public OpenDictionaryListener(LevelClearPopup screen) {
        this.screen = screen;
    }

    /**
     * Does nothing without a gameScreen; any gameScreen present must be a MoonWordConnectGameScreen or the cast
     * throws.
     */
    @Override
    public void clicked(Actor actor) {
        MoonWordConnectGameScreen dropTarget = screen.gameScreen;
        if (dropTarget != null) {
            dropTarget.showDictionary(null);
        }
    }
}
