/*
 * Taps the single, multi, finger and rocket hint buttons and checks the board tiles, stored hint
 * counts and coins each one leaves. open stores the language, level index, coins and all four hint
 * counts, then launches and enters the game. tiles filters the visible BoardTiles by cell state,
 * and saved returns -1 for a missing key, so a missing key never passes as 0. The costs seen here
 * are 100 coins for a single hint, 300 for a multi hint and 200 for a finger hint. A stored count
 * is always spent before any coins.
 */
package app.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import start.Play;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/** The four hint buttons of the game screen, tapped as a player would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class HintButtonsTest {
    private static final String SINGLE = "KEY_SINGLE_RANDOM_HINT_COUNT_MOON_WORD_CONNECT";
    private static final String MULTI = "KEY_MULTI_RANDOM_REVEAL_COUNT_MOON_WORD_CONNECT";
    private static final String FINGER = "KEY_FINGER_REVEAL_COUNT_MOON_WORD_CONNECT";
    private static final String ROCKET = "KEY_ROCKET_REVEAL_COUNT_MOON_WORD_CONNECT";
    private static final String COINS = "KEY_COIN_COUNT_MOON_WORD_CONNECT";

    private Play play;
    private MoonWordConnectGameScreen screen;

    /** Opens the game screen at the level index with the coins and every stored hint count. */
    private void open(int level, int coins, int stored) {
        Play.prefs().edit().putString("KEY_SELECTED_LANGUAGE_MOON_WORD_CONNECT", "en")
                .putInt("KEY_LAST_INCOMPLETE_LEVEL_MOON_WORD_CONNECT_en", level)
                .putInt("KEY_TUTORIAL_STEP_MOON_WORD_CONNECT", 7).putInt(COINS, coins)
                .putInt(SINGLE, stored).putInt(MULTI, stored).putInt(FINGER, stored).putInt(ROCKET, stored)
                .commit();
        play = Play.launch();
        play.tap(((IntroScreen) play.screen()).playButton);
        play.frames(3);
        screen = (MoonWordConnectGameScreen) play.screen();
    }

    /** The visible board tiles whose cells are in the state (2: opened by a hint). */
    private List<game.moon.BoardTile> tiles(int state) {
        List<game.moon.BoardTile> found = new ArrayList<>();
        for (Actor actor : play.visible()) {
            if (actor instanceof game.moon.BoardTile && ((game.moon.BoardTile) actor).cellData.state == state) {
                found.add((game.moon.BoardTile) actor);
            }
        }
        return found;
    }

    private int saved(String key) {
        return Play.prefs().getInt(key, -1);
    }

    /** The coin counter shows the saved coins. */
    private void assertCoins(int coins) {
        assertEquals(coins, saved(COINS));
        // Checks both the saved value and the top-bar label, so a coin change that is saved but
        // not shown fails.
        assertEquals(String.valueOf(coins), screen.topBar.bonusWords.scoreLabel.text.toString());
    }

    private String savedTiles() {
        return Play.prefs().getString("KEY_TILE_STATE_MOON_WORD_CONNECT_en", "");
    }

    @Test
    public void singleHintUsesStoredHintThenCoins() {
        open(2, 150, 1);
        play.tap(screen.singleHintButton);
        play.frames(2);
        // The first tap spends the one stored hint: one tile opens, SINGLE drops to 0, and the
        // coins stay at 150.
        assertEquals(1, tiles(2).size());
        assertEquals(0, saved(SINGLE));
        assertCoins(150);
        play.tap(screen.singleHintButton);
        play.frames(2);
        assertEquals(2, tiles(2).size());
        // With no hint stored, the second tap costs 150 - 50 = 100 coins.
        assertCoins(50);
        // Splitting on ':' gives more than two pieces only when at least two tile entries are
        // saved. The message prints the saved string if the check fails.
        assertTrue(savedTiles(), savedTiles().split(":").length > 2);
        // Not enough coins with ads off: nothing is revealed and input comes back.
        screen.game.launcher.rewardEnabled = false;
        play.tap(screen.singleHintButton);
        play.frames(2);
        assertEquals(2, tiles(2).size());
        assertCoins(50);
        // The root is touchable again, so the refused hint did not leave input blocked.
        assertEquals(Touchable.enabled, screen.stage.root.touchable);
    }

    @Test
    public void singleHintOnTheLastLetterCompletesTheLevel() {
        // Level 2: KNOW (id 1) and OWN (id 3) solved, NOW lacks only its middle O.
        Play.prefs().edit().putString("KEY_SAVED_SOLVED_WORDS_MOON_WORD_CONNECT_en", "[1,3]")
                .putString("KEY_TILE_STATE_MOON_WORD_CONNECT_en",
                        "{\"2\":1,\"258\":1,\"514\":1,\"770\":1,\"0\":1,\"256\":1,\"512\":1}").commit();
        // With 0 coins and one stored hint, the reveal can only come from the stored hint.
        open(2, 0, 1);
        // One hidden cell remains before the tap.
        assertEquals(1, tiles(0).size());
        play.tap(screen.singleHintButton);
        play.frames(4);
        assertEquals(0, tiles(0).size());
        // The saved level index moving from 2 to 3, together with the Next Level text, shows that
        // the last letter completed the level.
        assertEquals(3, saved("KEY_LAST_INCOMPLETE_LEVEL_MOON_WORD_CONNECT_en"));
        assertTrue(play.texts().toString(), play.texts().contains("Next Level"));
    }

    @Test
    public void multiHintRevealsThreeTilesForCoins() {
        open(4, 320, 0);
        play.tap(screen.multiHintButton);
        play.frames(2);
        // No multi hints are stored, so 320 coins pay 300 and three tiles open, leaving 20.
        assertEquals(3, tiles(2).size());
        assertCoins(20);
        assertEquals(0, saved(MULTI));
    }

    @Test
    public void fingerHintOpensTheTileThePlayerPicks() {
        open(3, 500, 0);
        play.tap(screen.fingerHintButton);
        play.frames(1);
        assertTrue(play.visible().contains(screen.hintTilePopup));
        // Picking the third hidden tile rather than the first shows that the tapped tile is the
        // one that opens.
        game.moon.BoardTile picked = tiles(0).get(2);
        play.tap(picked);
        play.frames(2);
        // The opened tiles are exactly the picked one, and no other.
        assertEquals(List.of(picked), tiles(2));
        assertTrue(!play.visible().contains(screen.hintTilePopup));
        assertCoins(300);
    }

    @Test
    public void rocketHintOpensTheEndsOfAWord() {
        // Level index 10 with no coins and one stored rocket, so the rocket is paid from the
        // stored count.
        open(10, 0, 1);
        play.tap(screen.rocketHintButton);
        play.frames(4);
        assertEquals(0, saved(ROCKET));
        assertCoins(0);
        assertTrue(Play.prefs().getString("KEY_ROCKET_WORDS_MOON_WORD_CONNECT_en", "").length() > 0);
        // THING: the rocket opens its first and last letters and leaves coins on the middle three.
        assertEquals(2, tiles(2).size());
        assertEquals(3, tiles(4).size());
        // Splitting on ':' gives one more piece than there are entries, so 5 means five saved
        // cells: 2 opened and 3 with coins.
        assertEquals(5, savedTiles().split(":").length - 1);
    }

    @Test
    public void rocketWithNoHiddenWordIsNotAvailable() {
        // One opened letter in every word of level 10 (T of THING/NIGHT, N of THING/THIN, H of HINT/HIT).
        Play.prefs().edit().putString("KEY_TILE_STATE_MOON_WORD_CONNECT_en", "{\"512\":2,\"1280\":2,\"4\":2}").commit();
        open(10, 500, 0);
        assertEquals(3, tiles(2).size());
        play.tap(screen.rocketHintButton);
        // The refusal text is checked right after the tap, before any frames advance.
        assertTrue(play.texts().toString(), play.texts().contains("No word left for the rocket"));
        play.frames(3);
        assertCoins(500);
        // Coins and opened tiles are unchanged, and input is enabled again.
        assertEquals(3, tiles(2).size());
        assertEquals(Touchable.enabled, screen.stage.root.touchable);
    }

    @Test
    public void lockedHintsRefuseWithTheirUnlockLevel() {
        // Level index 1, with plenty of coins and one of each hint stored, so only the level lock
        // can refuse.
        open(1, 1000, 1);
        play.tap(screen.singleHintButton);
        assertTrue(play.texts().toString(), play.texts().contains("Unlocks at level 3"));
        play.tap(screen.rocketHintButton);
        assertTrue(play.texts().toString(), play.texts().contains("Unlocks at level 11"));
        // Refused taps spend neither the stored counts nor the coins.
        assertEquals(1, saved(SINGLE));
        assertEquals(1, saved(ROCKET));
        assertCoins(1000);
        assertEquals(0, tiles(2).size());
    }
}
