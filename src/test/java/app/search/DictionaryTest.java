/*
 * Drives the dictionary popup from the launcher, with HTTP lookups sent to a local WordNet server.
 * startServer and stopServer set and clear the HttpConnection URL property around each test.
 * playLevel presets language, level and tutorial step, then enters the game. answered runs frames
 * until every page of the popup is loaded, and shownPage collects the label texts of the page
 * currently aligned with the pager. The popup is opened by tapping a solved tile, by the
 * level-clear button and directly; the tests also cover the no-network message and the web-search
 * intent for an unknown word.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.intro.IntroScreen;
import app.intro.MoonWordConnectGameScreen;
import dictionary.WordNetServer;
import game.moon.BoardTile;
import net.HttpConnection;
import start.Play;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/** The dictionary, from the launcher, answered by the WordNet stand-in on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    private WordNetServer server;

    @Before
    public void startServer() throws Exception {
        server = WordNetServer.start();
        // Set before any Play launch, so every lookup in the test goes to this server's address.
        System.setProperty(HttpConnection.URL_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        // Cleared so that later tests in the same JVM do not use this server's address.
        System.clearProperty(HttpConnection.URL_PROPERTY);
        server.stop();
    }

    private static Play playLevel(int level) {
        // Committed before launch, so the started game reads this language, level index and
        // tutorial step.
        Play.prefs().edit().putString("KEY_SELECTED_LANGUAGE_MOON_WORD_CONNECT", "en")
                .putInt("KEY_LAST_INCOMPLETE_LEVEL_MOON_WORD_CONNECT_en", level)
                .putInt("KEY_TUTORIAL_STEP_MOON_WORD_CONNECT", 10).commit();
        Play play = Play.launch();
        play.tap(((IntroScreen) play.screen()).playButton);
        play.frames(3);
        return play;
    }

    /** Runs frames until every page of the open popup has its answer. */
    private static DictionaryPopup answered(Play play) throws InterruptedException {
        DictionaryPopup popup = play.find(DictionaryPopup.class);
        assertNotNull(popup);
        // Polls at most 40 rounds, each sleeping 100 ms so the server thread can answer and then
        // running frames. A lookup that never answers therefore fails the later assertions after
        // about 4 seconds of sleep instead of hanging.
        for (int i = 0; i < 40 && waiting(popup); i++) {
            Thread.sleep(100);
            play.frames(0.2);
        }
        // Extra frames after the last answer let the page layout settle before its texts are read.
        play.frames(0.5);
        return popup;
    }

    private static boolean waiting(DictionaryPopup popup) {
        // No pages yet means the popup has not built them, so it still counts as waiting.
        if (popup.wordList.children.size == 0) {
            return true;
        }
        for (Actor page : popup.wordList.children) {
            // A page that still holds a child actor named "s" counts as unanswered.
            if (((Group) page).findActor("s") != null) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the page that shows in the pager now. */
    private static List<String> shownPage(DictionaryPopup popup) {
        List<String> texts = new ArrayList<>();
        for (Actor page : popup.wordList.children) {
            // The shown page is the one whose x cancels the pager's offset to within one unit. For
            // example, with wordList.x at -360, the page at x 360 is the one shown.
            if (Math.abs(page.x + popup.wordList.x) < 1) {
                collect(page, texts);
            }
        }
        return texts;
    }

    private static void collect(Actor actor, List<String> texts) {
        // Labels are gathered depth-first in child order, so the first text is the page's first
        // label, which the tests expect to be the word.
        if (actor instanceof Label) {
            texts.add(String.valueOf(((Label) actor).text));
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).children) {
                collect(child, texts);
            }
        }
    }

    /** Two words in a row start the combo aura round the wheel; the board's tiles still take taps. */
    @Test
    public void tappingASolvedTileShowsTheWordsWordNetSenses() throws Exception {
        Play play = playLevel(3);
        play.swipe("ITEM");
        play.swipe("TIME");
        // Takes the last visible BoardTile with no across word and cellData.state 1; the test
        // expects tapping it to look up ITEM.
        BoardTile solved = null;
        for (Actor actor : play.visible()) {
            if (actor instanceof BoardTile && ((BoardTile) actor).cellData.acrossWord == null
                    && ((BoardTile) actor).cellData.state == 1) {
                solved = (BoardTile) actor;
            }
        }
        play.tap(solved);
        List<String> page = shownPage(answered(play));
        assertEquals("ITEM", page.get(0));
        // The message argument prints the whole page if the sense text does not match.
        assertTrue(page.toString(), page.get(1).startsWith("(n) item, point ("));
    }

    @Test
    public void theLevelClearButtonPagesThroughTheLevelsWordsInOrder() throws Exception {
        Play play = playLevel(0);
        play.swipe("NOT");
        play.swipe("TON");
        play.tap(((MoonWordConnectGameScreen) play.screen()).levelClearPopup.dictionaryButton);
        DictionaryPopup popup = answered(play);
        assertEquals("NOT", shownPage(popup).get(0));

        play.tap(popup.nextButton);
        play.frames(1);
        // pageIndex 1 confirms that the pager moved exactly one page, to the second word.
        assertEquals(1, popup.pageIndex);
        List<String> page = shownPage(popup);
        assertEquals("TON", page.get(0));
        assertTrue(page.toString(), page.get(1).contains("(a United States unit of weight equivalent to 2000 pounds)"));
        // Tapping next on the last page leaves the pager where it is.
        play.tap(popup.nextButton);
        assertEquals("the last page stays", "TON", shownPage(popup).get(0));

        play.tap(popup.previousButton);
        play.frames(1);
        assertEquals("NOT", shownPage(popup).get(0));
    }

    /** On a phone-sized screen: on the default small one the web-search button falls below the page's scroll area. */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    public void noNetworkSaysSoAndAnUnknownWordShowsWordNotFoundAndSearchesTheWeb() throws Exception {
        Play play = playLevel(0);
        ConnectivityManager network = play.launcher.getSystemService(ConnectivityManager.class);
        // The real active network is kept so it can be put back after the offline case.
        NetworkInfo connected = network.getActiveNetworkInfo();
        // With no active network, the dictionary shows a message and opens no popup.
        shadowOf(network).setActiveNetworkInfo(null);
        ((MoonWordConnectGameScreen) play.screen()).showDictionary(new String[] {"qzxv"});
        play.frames(0.5);
        assertTrue(play.texts().contains("No internet connection"));
        assertNull(play.find(DictionaryPopup.class));

        shadowOf(network).setActiveNetworkInfo(connected);
        ((MoonWordConnectGameScreen) play.screen()).showDictionary(new String[] {"qzxv"});
        DictionaryPopup popup = answered(play);
        List<String> page = shownPage(popup);
        assertTrue(page.toString(), page.get(1).startsWith("Word not found"));

        TextButton search = null;
        for (Actor actor : play.visible()) {
            // The web-search button is found by its label, which is the looked-up word itself.
            if (actor instanceof TextButton && "qzxv".equals(String.valueOf(((TextButton) actor).label.text))) {
                search = (TextButton) actor;
            }
        }
        play.tap(search);
        Intent intent = shadowOf(play.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The query is the word followed by an encoded space and the word meaning.
        assertEquals("https://www.google.com/search?q=qzxv%20meaning", intent.getDataString());
    }
}
