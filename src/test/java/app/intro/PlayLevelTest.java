/*
 * Plays levels by dragging words across the letter wheel and checks what each kind of word leaves
 * behind. playLevel stores the language, the level index and the bonus-words tutorial flag,
 * launches, and enters the game screen. cells joins, in visible order, the letters of the board
 * tiles in one state. A found word fills cells and saves its id, a repeated word or a non-word
 * leaves every preference unchanged, and a bonus word raises the extra-word count. Clearing level
 * index 0 opens the next level, and that progress survives a restart.
 */
package app.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.level.BoardCell;
import game.moon.BoardTile;
import game.moon.LetterTile;
import game.moonwordconnect.LetterActor;
import start.Play;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/** Playing a level from the launcher: words dragged on the wheel, the level-clear popup, the next level. */
@RunWith(RobolectricTestRunner.class)
public class PlayLevelTest {
    private static final String LEVEL = "KEY_LAST_INCOMPLETE_LEVEL_MOON_WORD_CONNECT_en";

    private static Play playLevel(int level) {
        Play.prefs().edit().putString("KEY_SELECTED_LANGUAGE_MOON_WORD_CONNECT", "en").putInt(LEVEL, level)
                .putBoolean("KEY_BONUS_WORDS_TUTORIAL_SHOWN1_MOON_WORD_CONNECT", true).commit();
        Play play = Play.launch();
        play.tap(((IntroScreen) play.screen()).playButton);
        play.frames(3);
        assertTrue(play.screen() instanceof MoonWordConnectGameScreen);
        return play;
    }

    /** The board's letters by state: the letters of the cells in the state, in board order. */
    private static String cells(Play play, int state) {
        StringBuilder letters = new StringBuilder();
        for (Actor actor : play.visible()) {
            if (actor instanceof BoardTile && ((BoardTile) actor).cellData.state == state) {
                letters.append(((BoardTile) actor).cellData.letter);
            }
        }
        return letters.toString();
    }

    @Test
    public void wheelWordsAreFoundRefusedAsRepeatedCountedAsBonusOrRejected() {
        Play play = playLevel(5);
        // Nothing is solved yet, so level index 5 starts with no state-1 cells.
        assertEquals("", cells(play, 1));
        LetterActor wheelLetter = play.find(LetterActor.class);
        // equals must return false both for the letter's parent and for null.
        assertFalse("a letter equals no other actor, nor null", wheelLetter.equals(wheelLetter.parent) || wheelLetter.equals(null));

        play.swipe("MEN");
        assertEquals(3, cells(play, 1).length());
        // The saved list holds only the id of MEN, 4.
        assertEquals("[4]", Play.prefs().getString("KEY_SAVED_SOLVED_WORDS_MOON_WORD_CONNECT_en", null));
        for (Actor actor : play.visible()) {
            if (actor instanceof LetterTile) {
                // Positions are compared in screen coordinates, within 3 pixels, because the glyph
                // and the tile sit at different depths of the actor tree.
                float[] letter = play.screenPoint(((LetterTile) actor).glyph);
                float[] tile = play.screenPoint(actor.parent);
                assertEquals("a landed letter shows centred in its tile", tile[0], letter[0], 3);
                assertEquals("a landed letter shows centred in its tile", tile[1], letter[1], 3);
            }
        }
        // A copy of every preference is taken, so the next swipe is compared against the whole
        // saved state rather than a single key.
        Map<String, ?> saved = new HashMap<>(Play.prefs().getAll());

        play.swipe("MEN");
        assertEquals("a repeated word changes nothing", saved, Play.prefs().getAll());

        play.swipe("MANE");
        // MANE adds 1 to the extra-word count instead of filling board cells.
        assertEquals(1, Play.prefs().getInt("KEY_EXTRA_WORD_COUNT_MOON_WORD_CONNECT_en", 0));
        saved = new HashMap<>(Play.prefs().getAll());

        play.swipe("AMN");
        assertEquals("a non-word changes nothing", saved, Play.prefs().getAll());
        // Still three state-1 letters: only MEN ever reached the board.
        assertEquals(3, cells(play, 1).length());
    }

    @Test
    public void theLastWordClearsTheLevelAndNextOpensTheNextWhichARestartKeeps() {
        Play play = playLevel(0);
        play.swipe("NOT");
        play.swipe("TON");
        // NOT and TON clear level index 0, so the saved index becomes 1.
        assertEquals(1, Play.prefs().getInt(LEVEL, 0));
        assertTrue(play.texts().contains("Next Level"));

        TextButton next = null;
        for (Actor actor : play.visible()) {
            if (actor instanceof TextButton && "Next Level".equals(String.valueOf(((TextButton) actor).label.text))) {
                next = (TextButton) actor;
            }
        }
        assertNotNull(next);
        play.tap(next);
        play.frames(3);
        String letters = "";
        // The next level's wheel letters are joined in visible order, so only the set U, S, E is
        // checked, not their order.
        for (Actor actor : play.visible()) {
            if (actor instanceof LetterActor) {
                letters += ((LetterActor) actor).letter;
            }
        }
        assertEquals(3, letters.length());
        assertTrue(letters, letters.contains("U") && letters.contains("S") && letters.contains("E"));
        assertEquals("", cells(play, 1));
        // A null result means no LetterTile is visible on the new board.
        assertNull("no hidden tile shows a letter of the level before", play.find(LetterTile.class));

        play.controller.pause().stop().destroy();
        Play again = Play.launch();
        // Saved index 1 is shown on the play button as "Play 2".
        assertEquals("Play 2", String.valueOf(((IntroScreen) again.screen()).playButton.label.text));
    }

    @Test
    public void aLevelReopenedAfterARestartPaysTheComboRewardOfAnUnbrokenPlay() {
        Play.prefs().edit().putInt("KEY_COIN_COUNT_MOON_WORD_CONNECT", 100)
                .putInt("KEY_TUTORIAL_STEP_MOON_WORD_CONNECT", 10).commit();
        // Level index 8 with 100 coins. Two words are found before the teardown, and the other
        // three after relaunching.
        Play play = playLevel(8);
        play.swipe("PLACE");
        play.swipe("ACE");
        play.controller.pause().stop().destroy();
        play = Play.launch();
        play.tap(((IntroScreen) play.screen()).playButton);
        play.frames(3);
        play.swipe("PACE");
        play.swipe("PALE");
        play.swipe("LEAP");
        assertTrue(play.texts().contains("Next Level"));
        // 100 + 20 + 1 + 2 + 3 + 4 = 130, the expected total once the fifth word, found after the
        // restart, clears the level.
        assertEquals("the level's base of 20, then 1, 2, 3 and 4", 130,
                Play.prefs().getInt("KEY_COIN_COUNT_MOON_WORD_CONNECT", 0));
    }
}
