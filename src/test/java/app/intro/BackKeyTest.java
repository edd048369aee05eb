/*
 * Walks one session through the back key, starting from the launcher. With the settings menu open,
 * back closes it. In a level, back asks whether to return home: No keeps the game screen, and Yes
 * goes to the intro screen. On the intro screen, back finishes the launcher. The button helper
 * returns the first visible TextButton whose label matches the text, or null if none matches.
 */
package app.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import game.bonus.GameStage;
import start.Play;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/** The back key: a popup closes first, in a level it asks before the title screen, there it leaves. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class BackKeyTest {

    private static TextButton button(Play play, String text) {
        for (Actor actor : play.visible()) {
            // The label text is compared as a String, so the match is exact and case-sensitive.
            if (actor instanceof TextButton && text.equals(String.valueOf(((TextButton) actor).label.text))) {
                return (TextButton) actor;
            }
        }
        return null;
    }

    @Test
    public void backClosesAPopupAsksInALevelReturnsHomeOnYesAndLeavesFromTheTitle() {
        Play.prefs().edit().putString("KEY_SELECTED_LANGUAGE_MOON_WORD_CONNECT", "en")
                .putInt("KEY_TUTORIAL_STEP_MOON_WORD_CONNECT", 10).commit();
        Play play = Play.launch();
        play.tap(((IntroScreen) play.screen()).playButton);
        play.frames(3);

        play.tap(play.find(GameStage.class).settingsButton);
        play.back();
        play.frames(1);
        assertNull("the menu closes first", play.find(ui.menu.MenuScreen.class));
        // With the menu closed, the scene stack is empty again.
        assertTrue(play.screen().sceneStack.isEmpty());

        play.back();
        assertTrue(play.texts().contains("Return to the home screen?"));
        play.tap(button(play, "No"));
        play.frames(1);
        assertFalse(play.texts().contains("Return to the home screen?"));
        assertTrue(play.screen() instanceof MoonWordConnectGameScreen);

        play.back();
        play.tap(button(play, "Yes"));
        play.frames(2);
        assertTrue(play.screen() instanceof IntroScreen);
        // Going back home from a level must not finish the activity. Only the back key on the
        // intro screen does that.
        assertFalse(play.launcher.isFinishing());

        play.back();
        assertTrue("the exit action finishes the launcher", play.launcher.isFinishing());
        // After the exit action, no scene is left on the stack.
        assertEquals(0, play.screen().sceneStack.size());
    }
}
