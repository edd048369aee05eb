/*
 * Click listener that hides the tutorial step's highlight and then dismisses the step through
 * dismissTutorialRunnable with true. It requires a non-null screen.tutorial.
 */
package app.intro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ResultExitListener extends ClickListener {
    public final MoonWordConnectGameScreen level;

    public ResultExitListener(MoonWordConnectGameScreen screen) {
        level = screen;
    }

    @Override
    public final void clicked(Actor actor) {
        MoonWordConnectGameScreen screen = this.level;
        screen.tutorial.highlight.hide();
        screen.tutorial.dismiss(screen.dismissTutorialRunnable, true);
    }
}
