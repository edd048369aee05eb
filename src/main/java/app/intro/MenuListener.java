/*
 * Click listener that hides the current tutorial step's highlight and then dismisses the step with
 * dismissTutorialRunnable and true. screen.tutorial must be non-null.
 */
package app.intro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class MenuListener extends ClickListener {
    public final MoonWordConnectGameScreen level;

    public MenuListener(MoonWordConnectGameScreen screen) {
        level = screen;
    }

    @Override
    public final void clicked(Actor actor) {
        MoonWordConnectGameScreen screen = this.level;
        screen.tutorial.highlight.hide();
        screen.tutorial.dismiss(screen.dismissTutorialRunnable, true);
    }
}
