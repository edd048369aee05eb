/*
 * Plays the extra-words jar, starting from 13 saved words and 50 coins. The first bonus word
 * brings the count to 14 and points the tutorial at the side button. That button's popup lists the
 * word and shows a centred label that fills the bar. A second bonus word reaches 15, and tapping
 * the complete popup's panel pays 100 coins and resets the count.
 */
package app.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.tutorial.ScaledTutorialStep;
import game.screen.BonusWordsScreen;
import game.screen.WordConnectScreen;
import start.Play;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** The extra-words jar from the launcher: bonus words fill it, the side button opens it, 15 pay 100 coins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ExtraWordsTest {
    private static final String COUNT = "KEY_EXTRA_WORD_COUNT_MOON_WORD_CONNECT_en";
    private static final String COINS = "KEY_COIN_COUNT_MOON_WORD_CONNECT";

    @Test
    public void bonusWordsFillTheJarWhoseFifteenthIsClaimedForAHundredCoins() {
        // With 13 words saved, the jar is two bonus words away from 15.
        Play.prefs().edit().putString("KEY_SELECTED_LANGUAGE_MOON_WORD_CONNECT", "en")
                .putInt("KEY_LAST_INCOMPLETE_LEVEL_MOON_WORD_CONNECT_en", 6).putInt(COUNT, 13).putInt(COINS, 50).commit();
        Play play = Play.launch();
        play.tap(((IntroScreen) play.screen()).playButton);
        play.frames(3);
        MoonWordConnectGameScreen game = (MoonWordConnectGameScreen) play.screen();

        // Level 6 (P,R,A,T): RAP is no board word. The first bonus word points at the side button.
        play.swipe("RAP");
        assertEquals(14, Play.prefs().getInt(COUNT, 0));
        assertSame(game.sideButton, game.tutorial.target);
        play.tap(game.sideButton);
        BonusWordsScreen incomplete = game.extraWordsIncompletePopup;
        assertTrue(play.visible().contains(incomplete));
        assertEquals("RAP", String.valueOf(incomplete.wordListLabel.text));
        assertTrue(play.texts().contains("14/15 extra words collected"));
        Label collected = incomplete.collectedLabel;
        // Both checks allow 1 pixel: the label's preferred width must match the bar's width, and
        // the label's centre must sit at half the content width.
        assertEquals("the count fills the bar", incomplete.progressBar.width, collected.getPrefWidth(), 1);
        assertEquals("the count is centred", incomplete.content.width / 2, collected.x + collected.getPrefWidth() / 2, 1);
        play.tap(((ScaledTutorialStep) game.tutorial).bubble);
        play.tap(incomplete.closeButton);
        play.frames(1);
        assertFalse(play.visible().contains(incomplete));

        play.swipe("PAT");
        assertEquals(15, Play.prefs().getInt(COUNT, 0));
        play.tap(game.sideButton);
        WordConnectScreen complete = game.extraWordsCompletePopup;
        assertTrue(play.texts().contains("15/15 extra words collected"));
        play.tap(complete.resultPanel);
        // Eight frames let the claim finish before the checks: 50 + 100 gives 150 coins, both on
        // the label and in preferences.
        play.frames(8);
        assertFalse(play.visible().contains(complete));
        assertEquals("150", String.valueOf(game.topBar.bonusWords.scoreLabel.text));
        assertEquals(150, Play.prefs().getInt(COINS, 0));
        // The default of -1 makes a missing key fail the check, so a 0 must actually be written.
        assertEquals(0, Play.prefs().getInt(COUNT, -1));

        // Reopening the jar after the claim shows the count starting again from 0.
        play.tap(game.sideButton);
        assertTrue(play.texts().contains("0/15 extra words collected"));
    }
}
