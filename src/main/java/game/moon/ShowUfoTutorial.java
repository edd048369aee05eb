/*
 * Re-enables touch input on the stage, then shows the UFO tutorial once or skips it. If the shown
 * flag is unset, it builds a scaled tutorial step with a disc highlight around the screen's UFO,
 * its text and a "got it" button, and wires completion and dismiss handlers to the listener. If
 * the flag is set, it starts the UFO consuming at once. In both cases the beam fades to alpha 0
 * over 0.3 s.
 */
package game.moon;

import anim.tween.ActionFactory;
import app.intro.MoonWordConnectGameScreen;
import app.intro.LevelEventListener;
import app.intro.TutorialDismissAction;
import app.intro.TutorialCompleteCallback;
import app.tutorial.ScaledTutorialStep;
import app.tutorial.TutorialActor;
import assets.Assets;
import core.AppContainer;
import game.data.GameGlobals;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class ShowUfoTutorial implements Runnable {
    public final UfoLevel level;

    public ShowUfoTutorial(final UfoLevel level) {
        this.level = level;
    }

    @Override
    public final void run() {
        final LevelEventListener listener = (LevelEventListener) level.listener;
        final MoonWordConnectGameScreen screen = listener.screen;
        screen.stage.root.touchable = Touchable.enabled;
        final Assets keys = GameGlobals.assetKeys;
        // The flag defaults to false, so the tutorial appears whenever the flag has never been
        // written.
        if (!AppContainer.preferences.edit().sharedPrefs.getBoolean("KEY_UFO_TUTORIAL_SHOWN_MOON_WORD_CONNECT", false)) {
            screen.tutorial = new ScaledTutorialStep(screen);
            screen.tutorial.maxScale = 1.2f;
            screen.stage.addActor(screen.tutorial);
            screen.tutorial.attachTo(screen.ufo, TutorialActor.HighlightShape.DISC);
            screen.tutorial.setText(ActionFactory.strings.get("ufo_tutorial"));
            ((ScaledTutorialStep) screen.tutorial).showTutorial(ActionFactory.strings.get("got_it"));
            screen.tutorial.setOnDismiss(null);
            // The completion callback and the bubble listener both go through the same
            // LevelEventListener.
            screen.tutorial.callback = new TutorialCompleteCallback(listener);
            ((ScaledTutorialStep) screen.tutorial)
                    .bubble.addListener(new TutorialDismissAction(listener, (ScaledTutorialStep) screen.tutorial));
        } else {
            // Without the tutorial, consuming starts straight away.
            screen.ufo.consuming = true;
        }
        // The fade runs on both branches, whether or not the tutorial is shown.
        level.beam.addAction(ActionFactory.newAlphaAction(0f, 0.3f));
    }
}
