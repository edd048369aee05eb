/*
 * Plays levels 14 and 17 through start.Play, presetting preferences before launch so each test
 * chooses the level, the saved booster index and whether booster tutorials count as seen. The
 * tests act by drawing words on the wheel. They then check the booster's actor, its tile's
 * cellData.state, the counter label and the keys the game saves. reopen leaves the level and
 * presses Play again, so the saved values must bring a booster back, or keep it away once
 * consumed.
 */
package game.moon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import anim.tween.ParcelUtils;
import app.intro.IntroScreen;
import app.intro.MoonWordConnectGameScreen;
import game.data.GameGlobals;
import game.level.Word;
import start.Play;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * The board boosters on the booster levels (index 14 and 17): UFO, bomb, gold pack and monster,
 * played from the launcher; each is saved and comes back when the level is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class BoostersTest {
    /**
     * Ends each per-level booster key the game saves, matching the language en that open presets.
     */
    static final String SUFFIX = "_MOON_WORD_CONNECT_en";

    @Test
    public void ufoLandsOnAHiddenTileShowsItsTutorialOnceAndLeavesAfterThirtySeconds() {
        // No booster index is saved and the tutorials count as unseen, so level 14 opens with the
        // UFO and a tutorial with a Got it label; tapping that label must set the UFO tutorial
        // flag.
        Play play = open(14, null, false);
        MoonWordConnectGameScreen gs = (MoonWordConnectGameScreen) play.screen();
        BoardTile tile = gs.ufo.tile;
        assertEquals(7, tile.cellData.state);
        assertTrue(play.texts().contains("Got it"));
        tapText(play, "Got it");
        assertTrue(Play.prefs().getBoolean("KEY_UFO_TUTORIAL_SHOWN_MOON_WORD_CONNECT", false));

        play.frames(2);
        assertEquals(7, tile.cellData.state);
        // Its 30 s stay, less the last second, is taken as passed.
        gs.ufo.timer = 29f;
        // Three seconds of frames carry the timer past 30. After that the UFO actor is gone, its
        // tile's state goes from 7 to 0 and the consumed flag is saved, so a reopened level has no
        // UFO.
        play.frames(3);
        assertNull(play.find(UfoLevel.class));
        assertEquals(0, tile.cellData.state);
        assertTrue(Play.prefs().getBoolean("KEY_UFO_CONSUMED" + SUFFIX, false));

        play = reopen(play);
        assertNull(play.find(UfoLevel.class));
    }

    @Test
    public void bombLosesAMovePerReleaseIsRestoredAndFreezesWhenItsWordIsSolved() {
        // Booster index 0 gives level 17 the bomb, found as the ProgressWidget, showing 6 on a
        // tile in state 5.
        Play play = open(17, 0, true);
        MoonWordConnectGameScreen gs = (MoonWordConnectGameScreen) play.screen();
        ProgressWidget bomb = play.find(ProgressWidget.class);
        assertEquals(5, bomb.ownerTile.cellData.state);
        assertEquals("6", String.valueOf(bomb.numberLabel.text));

        // After these two releases the counter reads 5, one below the start, and that count is
        // saved, so the reopened level shows 5 again.
        play.drawThroughCentre("PE");
        play.drawThroughCentre("E");
        assertEquals("5", String.valueOf(bomb.numberLabel.text));
        assertEquals(5, Play.prefs().getInt("KEY_NUMBER_OF_BOMB_MOVES" + SUFFIX, 0));

        play = reopen(play);
        gs = (MoonWordConnectGameScreen) play.screen();
        bomb = play.find(ProgressWidget.class);
        assertEquals("5", String.valueOf(bomb.numberLabel.text));

        // Solving the word through the bomb's tile leaves the count at 5 and saves the consumed
        // flag, so the reopened level has no ProgressWidget.
        play.drawThroughCentre(wordAt(gs, bomb.ownerTile));
        assertEquals("5", String.valueOf(bomb.numberLabel.text));
        assertTrue(Play.prefs().getBoolean("KEY_BOMB_CONSUMED" + SUFFIX, false));
        play = reopen(play);
        assertNull(play.find(ProgressWidget.class));
    }

    @Test
    public void outOfBombMovesOffersAVideoForFiveMovesOrRestartsTheLevel() {
        Play play = open(17, 0, true);
        MoonWordConnectGameScreen gs = (MoonWordConnectGameScreen) play.screen();
        ProgressWidget bomb = gs.boardScreen.progressWidget;
        // Six releases of PE use up the 6 moves, which brings up the out-of-moves popup with its
        // Watch Video label.
        for (int moves = 6; moves > 0; moves--) {
            play.drawThroughCentre("PE");
        }
        // Without the ads activity there is no video: the popup says so and stays.
        play.game().adsActivity = null;
        tapText(play, "Watch Video");
        assertTrue(play.texts().contains("No video available right now"));
        assertTrue(play.visible().contains(gs.outOfMovesPopup));
        // With the launcher back as the ads activity, the video goes through, and after two
        // seconds of frames the counter and its saved key both read 5.
        play.game().adsActivity = play.launcher;
        tapText(play, "Watch Video");
        play.frames(2);
        assertEquals("5", String.valueOf(bomb.numberLabel.text));
        assertEquals(5, Play.prefs().getInt("KEY_NUMBER_OF_BOMB_MOVES" + SUFFIX, 0));

        // Solving a word off the bomb's tile adds one found word, and four more releases follow.
        // Closing the popup then leads to Retry, which clears the found words and puts a fresh
        // widget at 6.
        play.drawThroughCentre(wordAway(gs, bomb.ownerTile));
        assertEquals(1, GameGlobals.foundWordIds().size());
        for (int moves = 4; moves > 0; moves--) {
            play.drawThroughCentre("PE");
        }
        play.tap(gs.outOfMovesPopup.closeButton);
        play.frames(3);
        tapText(play, "Retry");
        play.frames(3);
        assertEquals(0, GameGlobals.foundWordIds().size());
        assertEquals("6", String.valueOf(gs.boardScreen.progressWidget.numberLabel.text));
        play.drawThroughCentre(wordAway(gs, gs.boardScreen.progressWidget.ownerTile));
        assertEquals(1, GameGlobals.foundWordIds().size());

        // A later burst shows from its start, though the one before faded out.
        play.frames(1);
        // Unlike drawThroughCentre, drag runs only the 0.2 s of frames after the release, so the
        // mark's alpha is read near the start of the burst.
        play.drag(play.wheelLetters("PE"));
        assertEquals(1f, gs.boardScreen.progressWidget.markImage.color.a, 0.01f);
    }

    @Test
    public void goldPackCountsDownPerReleaseAndPaysOutWhenItsWordIsSolved() {
        // Booster index 1 gives the gold pack, counting 6; one release lowers the saved count to
        // 5.
        Play play = open(17, 1, true);
        GoldPackItem pack = play.find(GoldPackItem.class);
        assertEquals("6", String.valueOf(pack.label.text));
        play.drawThroughCentre("PE");
        assertEquals(5, Play.prefs().getInt("KEY_NUMBER_OF_GOLD_PACK" + SUFFIX, 0));

        play = reopen(play);
        MoonWordConnectGameScreen gs = (MoonWordConnectGameScreen) play.screen();
        pack = gs.boardScreen.rewardWidget;
        assertEquals("5", String.valueOf(pack.label.text));
        BoardTile tile = null;
        for (Object t : gs.boardScreen.cellsByKey.values()) {
            if (((BoardTile) t).rewardWidget == pack) {
                tile = (BoardTile) t;
            }
        }
        int coins = ParcelUtils.getCoinCount();
        // Solving the pack's word pays its remaining count in coins, so with the count at 5 a
        // balance of c becomes c + 5. The consumed flag is then saved and the count key removed.
        play.drawThroughCentre(wordAt(gs, tile));
        assertEquals(coins + 5, ParcelUtils.getCoinCount());
        assertTrue(Play.prefs().getBoolean("KEY_GOLD_PACK_CONSUMED" + SUFFIX, false));
        assertFalse(Play.prefs().contains("KEY_NUMBER_OF_GOLD_PACK" + SUFFIX));
    }

    @Test
    public void monsterHopsAfterEachSolvedWordAwayFromItAndStopsWhenItsWordIsSolved() {
        // Booster index 2 gives the monster on a tile in state 8; a release of PE leaves it on the
        // same tile.
        Play play = open(17, 2, true);
        MoonWordConnectGameScreen gs = (MoonWordConnectGameScreen) play.screen();
        Monster monster = play.find(Monster.class);
        BoardTile first = monster.tile;
        assertEquals(8, first.cellData.state);
        play.drawThroughCentre("PE");
        assertSame(first, monster.tile);

        // Solving a word that avoids its tile makes it hop within 1.5 s: the new tile takes state
        // 8 and the old one returns to 0. The saved tile states hold 8 under the key column << 8 |
        // row, so column 3, row 5 gives 773.
        play.drawThroughCentre(wordAway(gs, first));
        play.frames(1.5);
        BoardTile second = monster.tile;
        assertEquals(8, second.cellData.state);
        assertEquals(0, first.cellData.state);
        int key = second.cellData.column << 8 | second.cellData.row;
        assertEquals(Integer.valueOf(8), GameGlobals.getTileStates().get(key));

        // The reopened monster stands on the saved tile. Once its own word is solved, a further
        // solved word no longer moves it and the consumed flag is saved.
        play = reopen(play);
        gs = (MoonWordConnectGameScreen) play.screen();
        monster = play.find(Monster.class);
        assertEquals(key, monster.tile.cellData.column << 8 | monster.tile.cellData.row);
        BoardTile held = monster.tile;
        play.drawThroughCentre(wordAt(gs, held));
        play.drawThroughCentre(wordAway(gs, held));
        assertSame(held, monster.tile);
        assertTrue(Play.prefs().getBoolean("KEY_MONSTER_CONSUMED" + SUFFIX, false));
    }

    /** Opens the level from the launcher; booster is the saved booster index before it (null: none saved). */
    static Play open(int level, Integer booster, boolean tutorialsSeen) {
        // Everything is committed before Play.launch so the game reads it at start-up; all four
        // booster tutorial flags take tutorialsSeen.
        android.content.SharedPreferences.Editor prefs = Play.prefs().edit()
                .putString("KEY_SELECTED_LANGUAGE_MOON_WORD_CONNECT", "en")
                .putInt("KEY_LAST_INCOMPLETE_LEVEL" + SUFFIX, level)
                .putInt("KEY_TUTORIAL_STEP_MOON_WORD_CONNECT", 7);
        if (booster != null) {
            prefs.putInt("KEY_BOOSTER_TYPE" + SUFFIX, booster);
        }
        for (String name : new String[] {"BOMB", "GOLD_PACK", "MONSTER", "UFO"}) {
            prefs.putBoolean("KEY_" + name + "_TUTORIAL_SHOWN_MOON_WORD_CONNECT", tutorialsSeen);
        }
        prefs.commit();
        Play play = Play.launch();
        play.tap(((IntroScreen) play.screen()).playButton);
        play.frames(3);
        return play;
    }

    /** Leaves the level by the top bar's back button and opens it again with Play. */
    static Play reopen(Play play) {
        play.tap(((MoonWordConnectGameScreen) play.screen()).topBar.backButton);
        play.frames(2);
        play.tap(((IntroScreen) play.screen()).playButton);
        play.frames(3);
        return play;
    }

    /**
     * Taps the first visible Label, in depth-first order, whose text matches exactly; fails with
     * the visible texts when there is none.
     */
    static void tapText(Play play, String text) {
        for (Actor actor : play.visible()) {
            if (actor instanceof Label && text.equals(String.valueOf(((Label) actor).text))) {
                play.tap(actor);
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + play.texts());
    }

    /** The level word running through the tile. */
    static String wordAt(MoonWordConnectGameScreen gs, BoardTile tile) {
        // Tiles match by identity (contains with true). The first such word in grid order wins,
        // and null comes back when no word crosses the tile.
        for (Word word : gs.controller.progress.grid.getWords(true)) {
            if (gs.boardScreen.collectWordTiles(word).contains(tile, true)) {
                return word.text;
            }
        }
        return null;
    }

    /** An unsolved level word that does not run through the tile. */
    static String wordAway(MoonWordConnectGameScreen gs, BoardTile tile) {
        for (Word word : gs.controller.progress.grid.getWords(true)) {
            // Solved words are skipped, so the answer changes as words are found; null when every
            // unsolved word crosses the tile.
            if (!word.solved && !gs.boardScreen.collectWordTiles(word).contains(tile, true)) {
                return word.text;
            }
        }
        return null;
    }
}
