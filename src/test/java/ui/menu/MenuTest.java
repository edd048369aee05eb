/*
 * Drives the settings menu through start.Play. playWithLanguage presets the language and tutorial
 * step 10 and opens the game screen, openMenu taps the stage's settings button, and tapRow taps a
 * row by index. The tests read the intents the launcher starts, the dialogs shown, the mute keys,
 * the background music and the select sound's last volume. One test restarts the activity to check
 * that the switches persist.
 */
package ui.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.game.ToggleSwitch;
import app.intro.IntroScreen;
import game.bonus.GameStage;
import start.Play;
import word.crossword.activityMoonCrossWordConnect.AndroidLauncherMoonWordConnect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.audio.Sound;

/** The settings menu from the game screen's settings button: its rows, the sound and music switches, the language. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MenuTest {
    /**
     * Asset path of the sound a picked wheel letter plays; its lastVolume tells whether that sound
     * went out.
     */
    private static final String SELECT = "sfx_moon_word_connect/moon_word_connect_select_1.mp3";

    /**
     * With a null language nothing is written, so the game chooses on a run with no saved
     * language.
     */
    private static Play playWithLanguage(String language) {
        if (language != null) {
            Play.prefs().edit().putString("KEY_SELECTED_LANGUAGE_MOON_WORD_CONNECT", language).commit();
        }
        Play.prefs().edit().putInt("KEY_TUTORIAL_STEP_MOON_WORD_CONNECT", 10).commit();
        Play play = Play.launch();
        play.tap(((IntroScreen) play.screen()).playButton);
        play.frames(3);
        return play;
    }

    private static MenuScreen openMenu(Play play) {
        play.tap(play.find(GameStage.class).settingsButton);
        play.frames(1);
        return play.find(MenuScreen.class);
    }

    /** Taps the row's label (its third child). */
    private static void tapRow(Play play, MenuScreen menu, int row) {
        play.tap(((Group) menu.rows.get(row)).children.get(2));
        play.frames(1);
    }

    /**
     * Depth-first order makes index 1 the music switch, since tapping it alone later changes the
     * music key, and index 0 the sound switch.
     */
    private static List<ToggleSwitch> switches(Play play) {
        List<ToggleSwitch> found = new ArrayList<>();
        for (Actor actor : play.visible()) {
            if (actor instanceof ToggleSwitch) {
                found.add((ToggleSwitch) actor);
            }
        }
        return found;
    }

    @Test
    public void theMenuOpensFromTheHudAndEachRowFiresItsIntentOrScreen() {
        Play play = playWithLanguage("en");
        MenuScreen menu = openMenu(play);
        assertTrue(play.texts().containsAll(List.of("Settings", "Language", "Sound", "Music", "Rate Us",
                "Privacy Settings", "Contact Us", "Privacy Policy", "More Games", "Our Page")));

        // Row 2 starts a market details URI for this package, and row 3 shows one more dialog.
        tapRow(play, menu, 2);
        Intent rate = shadowOf(play.launcher).getNextStartedActivity();
        assertEquals("market://details?id=" + play.launcher.getPackageName(), rate.getDataString());

        int dialogs = ShadowDialog.getShownDialogs().size();
        tapRow(play, menu, 3);
        assertEquals("the consent form shows again", dialogs + 1, ShadowDialog.getShownDialogs().size());

        // Row 4 wraps a mail intent in a chooser, addressed to a string resource, with a body
        // containing SDK: . Rows 5 to 7 each open ACTION_VIEW with the string resource at the same
        // position in pages.
        tapRow(play, menu, 4);
        Intent chooser = shadowOf(play.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {play.launcher.getString(2131624002)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("SDK: "));

        int[] pages = {2131624034, 2131624023, 2131624001};
        for (int row = 5; row < 8; row++) {
            tapRow(play, menu, row);
            Intent page = shadowOf(play.launcher).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(play.launcher.getString(pages[row - 5]), page.getDataString());
        }

        // Row 0 opens the language screen, whose title is the last visible label. Closing it and
        // then the menu leaves the scene stack empty.
        tapRow(play, menu, 0);
        LanguageScreen languages = play.find(LanguageScreen.class);
        assertEquals("Language", play.texts().get(play.texts().size() - 1));
        play.tap(languages.closeButton);
        play.frames(1);
        assertNull(play.find(LanguageScreen.class));

        play.tap(menu.closeButton);
        play.frames(1);
        assertNull(play.find(MenuScreen.class));
        assertTrue(play.screen().sceneStack.isEmpty());
    }

    @Test
    public void theSwitchesSilenceSoundsAndMusicAndARestartKeepsThem() {
        Play play = playWithLanguage("en");
        play.frames(1);
        assertTrue(AndroidLauncherMoonWordConnect.backgroundMusic.isPlaying());
        Sound select = play.game().assets.get(Sound.class, SELECT);
        play.drag(play.wheelLetters("NO"));
        assertTrue("a letter picked plays its sound", select.lastVolume > 0);

        openMenu(play);
        List<ToggleSwitch> toggles = switches(play);
        assertFalse(toggles.get(0).isOn() || toggles.get(1).isOn());
        // Both switches start off; tapping their knobs sets both mute keys and stops the music.
        play.tap(toggles.get(0).knob);
        play.tap(toggles.get(1).knob);
        assertTrue(Play.prefs().getBoolean("KEY_MUTED_MOON_WORD_CONNECT", false));
        assertTrue(Play.prefs().getBoolean("MUSIC_MUTED_MOON_WORD_CONNECT", false));
        assertFalse(AndroidLauncherMoonWordConnect.backgroundMusic.isPlaying());
        play.tap(play.find(MenuScreen.class).closeButton);
        play.frames(1);

        // Zeroing lastVolume first means any later play of the sound would show; while muted it
        // stays 0.
        select.lastVolume = 0;
        play.drag(play.wheelLetters("NO"));
        assertEquals("muted: no sound", 0, select.lastVolume, 0);

        // A fresh launch after destroying the activity must restore silence and show both switches
        // on, from the saved mute keys alone.
        play.controller.pause().stop().destroy();
        play = playWithLanguage("en");
        play.frames(1);
        assertFalse(AndroidLauncherMoonWordConnect.backgroundMusic.isPlaying());
        select = play.game().assets.get(Sound.class, SELECT);
        play.drag(play.wheelLetters("NO"));
        assertEquals(0, select.lastVolume, 0);
        openMenu(play);
        toggles = switches(play);
        assertTrue(toggles.get(0).isOn() && toggles.get(1).isOn());

        // Turning the music switch off sets its key to false and restarts the background music.
        play.tap(toggles.get(1).knob);
        assertFalse(Play.prefs().getBoolean("MUSIC_MUTED_MOON_WORD_CONNECT", true));
        assertTrue(AndroidLauncherMoonWordConnect.backgroundMusic.isPlaying());
    }

    @Test
    public void theOnlyLanguageIsTakenOnFirstRunAndShownCheckedInThePicker() {
        // With no language saved, launch stores en. In the picker, the actor named en (the last
        // match is kept) must share its parent with the checkmark.
        Play play = playWithLanguage(null);
        assertEquals("en", Play.prefs().getString("KEY_SELECTED_LANGUAGE_MOON_WORD_CONNECT", null));

        MenuScreen menu = openMenu(play);
        tapRow(play, menu, 0);
        LanguageScreen languages = play.find(LanguageScreen.class);
        Actor flag = null;
        for (Actor actor : play.visible()) {
            if ("en".equals(actor.name)) {
                flag = actor;
            }
        }
        assertSame("the current language is checked", flag.parent, languages.checkmark.parent);
        // The back key closes the picker but not the menu, which stays the same instance, and the
        // language stays en.
        play.back();
        play.frames(1);
        assertNull(play.find(LanguageScreen.class));
        assertSame(menu, play.find(MenuScreen.class));
        assertEquals("en", Play.prefs().getString("KEY_SELECTED_LANGUAGE_MOON_WORD_CONNECT", null));
    }

}
