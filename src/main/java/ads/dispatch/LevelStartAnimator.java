package ads.dispatch;

import app.game.TransitionScene;
import app.intro.MoonWordConnectGameScreen;

/**
 * Puts the bonus-words button back 3% of world width from the left, level with the multi-hint
 * button, and clears its shaking flag. A 720-unit world gives x = 21.6.
 */
public final class LevelStartAnimator implements Runnable {

    public final LevelController controller;

    public LevelStartAnimator(LevelController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        MoonWordConnectGameScreen self = controller.screen;
        TransitionScene target = self.sideButton;
        target.needsRefresh = false;
        target.setX(self.stage.getViewport().getWorldWidth() * 0.03f);
        self.sideButton.setY(self.multiHintButton.getY());
    }

}
