package app.intro;

import anim.tween.ActionFactory;
import assets.Assets;
import com.badlogic.gdx.utils.I18NBundle;

/**
 * The hand-over to the title screen. Kind 0: everything is loaded; the loading screen is released
 * and the title screen shown. Kind 1: a language was just chosen (on the loading screen, or from
 * the settings menu); its string bundle and word lists finish loading first.
 */
public final class IntroCallback implements Runnable {

    public final int kind;
    public final WordConnectScreen screen;

    public IntroCallback(int kind, WordConnectScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void run() {
        Assets assets = screen.game.assets;
        if (kind == 1) {
            assets.manager.finishLoading();
            ActionFactory.strings = assets.get(I18NBundle.class, Assets.introAsset);
        } else {
            screen.dispose();
        }
        screen.game.setScreen(new IntroScreen(screen.game));
    }
}
