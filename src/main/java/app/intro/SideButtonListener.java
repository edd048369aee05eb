package app.intro;

import game.data.GameGlobals;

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
    public final void b(U0.b_2 actor) {
        screen.showExtraWordsPopup(GameGlobals.getExtraWordCount() >= 15);
    }
}
