/*
 * Tests the corner shuffle button and the idle nudge on the single-hint button. open stores the
 * language, level index and tutorial step, then enters the game screen. places records each
 * visible wheel letter's position, rounded to whole pixels. Four shuffle rounds each check that
 * all three letters moved, that together they still occupy the same positions, and that input is
 * enabled again.
 */
package app.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import game.moonwordconnect.LetterActor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import start.Play;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/** The shuffle button in the dial's corner and the idle nudge of the single-hint button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ShuffleTest {
    private Play play;
    private MoonWordConnectGameScreen screen;

    private void open(int level) {
        Play.prefs().edit().putString("KEY_SELECTED_LANGUAGE_MOON_WORD_CONNECT", "en")
                .putInt("KEY_LAST_INCOMPLETE_LEVEL_MOON_WORD_CONNECT_en", level)
                .putInt("KEY_TUTORIAL_STEP_MOON_WORD_CONNECT", 7).commit();
        play = Play.launch();
        play.tap(((IntroScreen) play.screen()).playButton);
        play.frames(3);
        screen = (MoonWordConnectGameScreen) play.screen();
    }

    private Map<LetterActor, String> places() {
        Map<LetterActor, String> places = new HashMap<>();
        for (Actor actor : play.visible()) {
            if (actor instanceof LetterActor) {
                // Rounding makes positions comparable despite small float differences: for
                // example, 120.4 and 119.6 both become 120.
                places.put((LetterActor) actor, Math.round(actor.x) + "," + Math.round(actor.y));
            }
        }
        return places;
    }

    @Test
    public void shuffleMovesEveryLetter() {
        open(1);
        for (int round = 0; round < 4; round++) {
            Map<LetterActor, String> before = places();
            play.tap(screen.cornerButton);
            play.frames(1.5);
            Map<LetterActor, String> after = places();
            assertEquals(3, after.size());
            for (LetterActor letter : before.keySet()) {
                assertNotEquals("letter " + letter.letter + " kept its place", before.get(letter), after.get(letter));
            }
            List<String> spots = new ArrayList<>(after.values());
            // Every old position is still taken, so the letters traded places rather than moving
            // to new spots.
            assertTrue(spots + " vs " + before.values(), spots.containsAll(before.values()));
            assertEquals(Touchable.enabled, screen.stage.root.touchable);
        }
    }

    @Test
    public void idleNudgeStartsAfterFifteenSecondsWithoutInput() {
        open(2);
        play.frames(6);
        // The shuffle's end gives input back and re-arms the 15 s countdown.
        play.tap(screen.cornerButton);
        play.frames(13);
        // Thirteen frames after the tap, the icon has no action yet.
        assertEquals(0, screen.singleHintButton.icon.actions.size);
        play.frames(3);
        // Sixteen frames after the tap, an action runs on the icon, so the countdown ended between
        // 13 and 16.
        assertTrue(screen.singleHintButton.icon.actions.size > 0);
    }
}
