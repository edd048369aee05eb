/*
 * Drives the launcher through Play to test ads and consent end to end. The cases are: the consent
 * dialog shown only once across two launches, the interstitial replaced when a level ends, the
 * rewarded video behind the wheel's button and its cooldown, and a launcher whose ad flags are all
 * off. Each case sets its starting state through preference keys before launch, then reads the
 * results back from the same preferences, the launcher's ad fields, the shown dialogs and the
 * visible actors.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.intro.IntroScreen;
import app.intro.MoonWordConnectGameScreen;
import start.Play;
import word.crossword.activityMoonCrossWordConnect.AndroidLauncherMoonWordConnect;

/** Ads and consent, from the launcher: consent once, the interstitial at level end, the video button, ads off. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class AdsConsentTest {

    @Before
    public void noPurchases() {
        // Runs before every test, so no owned purchase and no tutorial step is carried over from
        // an earlier test.
        billing.PlayStore.clearOwnedPurchases();
        Play.prefs().edit().putInt("KEY_TUTORIAL_STEP_MOON_WORD_CONNECT", 7).commit();
    }

    @Test
    public void consentFormShowsOnceAndAdsLoad() {
        Play play = Play.launch();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(3, play.launcher.consentInfo.getConsentStatus());
        assertNotNull(play.launcher.rewardedAd);
        assertNotNull(play.launcher.interstitialAd);
        play.controller.pause().stop().destroy();

        // This is a second launch in the same test. The shown-dialog count stays at 1, so consent
        // is not asked again, yet both ads still load.
        Play again = Play.launch();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNotNull(again.launcher.rewardedAd);
        assertNotNull(again.launcher.interstitialAd);

        // With no status cached no form can be built: the retry waits a minute instead of recursing.
        consentform.ConsentComponents.get(again.launcher).getFormLoader().cachedStatus.set(null);
        again.launcher.loadConsentForm();
        // Idling 61 seconds passes the one-minute wait, so the delayed retry runs inside the test
        // while cachedStatus is still null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    }

    @Test
    public void levelIndex15EndsWithInterstitialThenLevelClear() {
        // Level 15 (words LITTLE LIE TITLE TELL TILT solved): only LET is left.
        StringBuilder tiles = new StringBuilder("{");
        // Each pair is packed into a JSON key as first << 8 | second. For example, {2, 1} gives 2
        // * 256 + 1 = 513, so the entry becomes "513":1. There are 18 cells, all marked with state
        // 1.
        for (int[] cell : new int[][] {{2, 1}, {3, 1}, {4, 1}, {5, 1}, {6, 1}, {7, 1}, {0, 0}, {1, 0}, {2, 0},
                {2, 2}, {2, 3}, {2, 4}, {6, 0}, {6, 2}, {6, 3}, {4, 2}, {4, 3}, {4, 4}}) {
            // A comma is added only once the buffer holds more than its opening brace, so the
            // first entry has no leading comma.
            tiles.append(tiles.length() > 1 ? "," : "").append('"').append(cell[0] << 8 | cell[1]).append("\":1");
        }
        Play.prefs().edit().putString("KEY_SELECTED_LANGUAGE_MOON_WORD_CONNECT", "en")
                .putInt("KEY_LAST_INCOMPLETE_LEVEL_MOON_WORD_CONNECT_en", 15)
                .putString("KEY_SAVED_SOLVED_WORDS_MOON_WORD_CONNECT_en", "[1,6,2,3,4]")
                .putString("KEY_TILE_STATE_MOON_WORD_CONNECT_en", tiles.append('}').toString()).commit();
        Play play = Play.launch();
        play.tap(((IntroScreen) play.screen()).playButton);
        play.frames(5);
        MoonWordConnectGameScreen screen = (MoonWordConnectGameScreen) play.screen();
        // Kept so that the later assertNotSame can prove a new interstitial was loaded after the
        // level ended.
        Object interstitial = play.launcher.interstitialAd;

        play.drawThroughCentre("LET");
        play.frames(5);

        // The saved level index moving from 15 to 16 shows that LET finished the level.
        assertEquals(16, Play.prefs().getInt("KEY_LAST_INCOMPLETE_LEVEL_MOON_WORD_CONNECT_en", 0));
        // When the level ends, the screen's resumeRunnable is left as the launcher's pending
        // action.
        assertSame(screen.resumeRunnable, play.launcher.pendingAction);
        assertNotSame(interstitial, play.launcher.interstitialAd);
        assertTrue(play.visible().contains(screen.levelClearPopup));
    }

    @Test
    public void videoButtonPlaysRewardedVideoThenCoolsDown() {
        // The day's free spin is used: the wheel the video button opens needs the video.
        Play.prefs().edit().putInt("KEY_LAST_WHEEL_SPIN_DATE_MOON_WORD_CONNECT",
                new java.util.GregorianCalendar().get(java.util.Calendar.DAY_OF_YEAR)).commit();
        Play play = Play.launch();
        play.tap(((IntroScreen) play.screen()).playButton);
        play.frames(3);
        MoonWordConnectGameScreen screen = (MoonWordConnectGameScreen) play.screen();
        Object video = play.launcher.rewardedAd;
        // The helper performs both the spin and the collection, and returns the dialog so its
        // visibility can be checked afterwards.
        app.wheel2.WheelDialog wheel = app.wheel2.SpinWheelTest.spinAndCollect(play, screen.rewardedAdButton.button);

        assertNotSame(video, play.launcher.rewardedAd);
        assertTrue(screen.rewardedAdButton.running);
        // A positive saved time shows that the start of the cooldown was recorded. The default of
        // 0 would fail the check.
        assertTrue(Play.prefs().getLong("KEY_LAST_REWARDED_AD_TIME_MOON_WORD_CONNECT", 0) > 0);
        assertFalse(wheel.visible);

        // While it cools down the button opens nothing.
        play.tap(screen.rewardedAdButton.button);
        assertFalse(wheel.visible);
    }

    /** The launcher with every ad flag off in its resources. */
    public static class NoAdsLauncher extends AndroidLauncherMoonWordConnect {
        private Resources resources;

        @Override
        public Resources getResources() {
            // The wrapper is built lazily on the first call and cached, so every later caller gets
            // the same overriding instance.
            if (resources == null) {
                Resources base = super.getResources();
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public boolean getBoolean(int id) {
                        // Boolean ids from 0x7f040001 to 0x7f040004 inclusive read false. Every
                        // other id falls through to the real resources.
                        return id >= 0x7f040001 && id <= 0x7f040004 ? false : base.getBoolean(id);
                    }
                };
            }
            return resources;
        }
    }

    @Test
    public void adFlagsOffStartNoAdCode() {
        // Each media source reports a 60 000 ms duration and no prepare delay.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
        NoAdsLauncher launcher = Robolectric.buildActivity(NoAdsLauncher.class).setup().get();
        // Thirty idles of 100 ms advance the main looper by three seconds, after which the intro
        // screen is checked.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(launcher.appConfig.screen instanceof IntroScreen);
        // A null consent object, null ad objects and zero dialogs show that none of the ad or
        // consent code ran.
        assertNull(launcher.consentInfo);
        assertNull(launcher.rewardedAd);
        assertNull(launcher.interstitialAd);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }
}
