/*
 * Checks tutorial steps through the launcher, using saved preferences as the record of progress.
 * start and preset write language, level index and the step reached before launch. restart first
 * asserts the saved level and step, then destroys the old launcher and launches again; play taps
 * Play and returns the game screen. The static current holds the latest launched Play, so tests
 * that begin with start can reach the harness even though play returns only the screen. Each test
 * checks which step shows, which tap dismisses it, and the step number or shown flag saved
 * afterwards.
 */
package app.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.intro.IntroScreen;
import app.intro.MoonWordConnectGameScreen;
import start.Play;

/** The tutorial steps, from the launcher: each shows once at its level or event and is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class TutorialTest {
    private static final String STEP = "KEY_TUTORIAL_STEP_MOON_WORD_CONNECT";

    @Test
    public void firstStartShowsThePlayStepThenTheWheelStepThatFollowsTheDrag() {
        Play play = Play.launch();
        IntroScreen title = (IntroScreen) play.screen();
        // On a first start with no saved step, the title tutorial points at the Play button.
        assertSame(title.playButton, title.tutorial.target);
        assertTrue(play.visible().contains(title.tutorial));
        play.tap(title.playButton);
        play.frames(3);
        // Tapping Play advances the saved step from 0 to 1.
        assertEquals(1, Play.prefs().getInt(STEP, 0));
        MoonWordConnectGameScreen game = (MoonWordConnectGameScreen) play.screen();
        assertTrue(game.tutorial instanceof DialTutorialStep);
        assertTrue(message(game).contains("N-O-T"));
        // Dragging the first word switches the wheel step's message to the second word; after the
        // second word the step is gone and the saved step becomes 2.
        play.drag(play.wheelLetters("NOT"));
        play.frames(2);
        assertTrue(message(game).contains("T-O-N"));
        play.drag(play.wheelLetters("TON"));
        play.frames(2);
        assertNull(game.tutorial);
        assertEquals(2, Play.prefs().getInt(STEP, 0));

        // After a restart neither shows again; level 2 shows the next step, the shuffle button's.
        play = restart(play, 1, 2);
        assertNull(((IntroScreen) play.screen()).tutorial);
        game = play(play);
        assertTrue(game.tutorial instanceof CenteredTutorialStep);
        assertSame(game.cornerButton, game.tutorial.target);
    }

    @Test
    public void hintStepShowsAtItsLevelAndTheHintDismissesIt() {
        // Coins are preset before launch; with step 5 at level 4, the hint step points at the
        // multi-hint button.
        Play.prefs().edit().putInt("KEY_COIN_COUNT_MOON_WORD_CONNECT", 500).commit();
        MoonWordConnectGameScreen game = play(start(4, 5));
        assertSame(game.multiHintButton, game.tutorial.target);
        assertTrue(message(game).contains("several random letters"));
        // play returns only the screen, so the harness comes from current, which start set.
        Play play = current;
        play.tap(game.multiHintButton);
        play.frames(2);
        assertNull(game.tutorial);
        assertEquals(6, Play.prefs().getInt(STEP, 0));

        // Once step 6 is saved, the same level shows no tutorial after a relaunch.
        game = play(restart(play, 4, 6));
        assertNull(game.tutorial);
    }

    @Test
    public void boosterStepShowsOnceAndGotItDismissesIt() {
        // Level 14 places the booster after the saved KEY_BOOSTER_TYPE: the UFO (after -1), then
        // the bomb (after 0); the UFO's step comes when it lands, the others' at the level start.
        String[] flags = {"KEY_UFO_TUTORIAL_SHOWN_MOON_WORD_CONNECT", "KEY_BOMB_TUTORIAL_SHOWN_MOON_WORD_CONNECT"};
        Play play = null;
        for (int booster = 0; booster < flags.length; booster++) {
            // Loop indexes 0 and 1 write -1 and 0, so flags[booster] names the shown flag expected
            // in that pass.
            Play.prefs().edit().putInt("KEY_BOOSTER_TYPE_MOON_WORD_CONNECT_en", booster - 1).commit();
            // The first pass launches fresh; later passes restart, which also asserts that level
            // 14 and step 7 are still saved.
            play = play == null ? start(14, 7) : restart(play, 14, 7);
            MoonWordConnectGameScreen game = play(play);
            // Two more frames run before the check, for a step that appears only after the level
            // has started.
            play.frames(2);
            assertTrue(flags[booster], game.tutorial instanceof ScaledTutorialStep);
            // Tapping the bubble dismisses the step and sets its shown flag.
            play.tap(((ScaledTutorialStep) game.tutorial).bubble);
            assertNull(game.tutorial);
            assertTrue(Play.prefs().getBoolean(flags[booster], false));
        }
        // The bomb level again: its step is not shown a second time.
        MoonWordConnectGameScreen game = play(restart(play, 14, 7));
        // The saved bomb flag keeps its step from showing; the progress widget check shows that
        // the board was still built.
        assertNull(game.tutorial);
        assertTrue(game.boardScreen.progressWidget != null);
    }

    @Test
    public void firstBonusWordPointsAtTheExtraWordsButtonWhichOpensItsOwnStep() {
        MoonWordConnectGameScreen game = play(start(5, 7));
        Play play = current;
        // Dragging MANE is the event that brings up the centered step at the side button.
        play.drag(play.wheelLetters("MANE"));
        play.frames(2);
        assertTrue(game.tutorial instanceof CenteredTutorialStep);
        assertSame(game.sideButton, game.tutorial.target);
        play.tap(game.sideButton);
        play.frames(1);
        // Opening the side button records the first flag and shows the second step, which the
        // bubble tap then dismisses and records in turn.
        assertTrue(Play.prefs().getBoolean("KEY_BONUS_WORDS_TUTORIAL_SHOWN1_MOON_WORD_CONNECT", false));
        assertTrue(message(game).contains("15 extra words"));
        play.tap(((ScaledTutorialStep) game.tutorial).bubble);
        play.frames(1);
        assertNull(game.tutorial);
        assertTrue(Play.prefs().getBoolean("KEY_BONUS_WORDS_TUTORIAL_SHOWN2_MOON_WORD_CONNECT", false));
    }

    /**
     * Set by start and restart to the most recently launched Play.
     */
    private static Play current;

    /** Presets the level index and the tutorial step reached, then starts from the launcher. */
    private static Play start(int level, int step) {
        preset(level, step);
        return current = Play.launch();
    }

    private static void preset(int level, int step) {
        SharedPreferences.Editor editor = Play.prefs().edit();
        editor.putString("KEY_SELECTED_LANGUAGE_MOON_WORD_CONNECT", "en");
        editor.putInt("KEY_LAST_INCOMPLETE_LEVEL_MOON_WORD_CONNECT_en", level);
        editor.putInt(STEP, step).commit();
    }

    /** Closes the launcher and starts it again (checks the saved level and step first). */
    private static Play restart(Play play, int level, int step) {
        // The checks run before the old launcher is destroyed, so a wrong saved level or step
        // fails here.
        assertEquals(level, Play.prefs().getInt("KEY_LAST_INCOMPLETE_LEVEL_MOON_WORD_CONNECT_en", 0));
        assertEquals(step, Play.prefs().getInt(STEP, 0));
        play.controller.pause().stop().destroy();
        return current = Play.launch();
    }

    /** Taps Play on the title screen. */
    private static MoonWordConnectGameScreen play(Play play) {
        play.tap(((IntroScreen) play.screen()).playButton);
        // Runs three frames before reading the screen, the same wait the other tests use after
        // tapping Play.
        play.frames(3);
        return (MoonWordConnectGameScreen) play.screen();
    }

    private static String message(MoonWordConnectGameScreen game) {
        return String.valueOf(game.tutorial.messageLabel.text);
    }

}
