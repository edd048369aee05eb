/*
 * Tests the title screen's spin wheel through the launcher, tracking the daily spin by the saved
 * day of year. spinAndCollect opens the wheel, spins, runs frames, taps the wheel to collect, and
 * compares the wallet before and after: only the won slot's BoosterType entry may change, and only
 * by its amount. wallet reads each saved count into the slot at its BoosterType ordinal. The tests
 * tell a free spin from a video spin by whether the launcher's rewardedAd object is replaced.
 */
package app.wheel2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import anim.tween.ParcelUtils;
import app.intro.IntroScreen;
import start.Play;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** The title screen's spin wheel: a free spin a day, a video spin, the reward into coins or hints. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SpinWheelTest {

    @Test
    public void freeSpinOnceADayThenVideoSpinThenFreeNextDay() {
        Play.prefs().edit().putInt("KEY_TUTORIAL_STEP_MOON_WORD_CONNECT", 7).commit();
        Play play = Play.launch();
        IntroScreen title = (IntroScreen) play.screen();
        // Day of year from the device clock; the saved spin date is compared with this value.
        int today = new GregorianCalendar().get(Calendar.DAY_OF_YEAR);

        Object video = play.launcher.rewardedAd;
        WheelDialog wheel = spinAndCollect(play, title.spinWheel);
        // The first spin of the day leaves the rewarded ad untouched, so that spin was free.
        assertSame(video, play.launcher.rewardedAd);
        assertEquals(today, Play.prefs().getInt("KEY_LAST_WHEEL_SPIN_DATE_MOON_WORD_CONNECT", 0));
        assertFalse(wheel.visible);

        // The same day: the spin plays the rewarded video (a new one loads after it).
        spinAndCollect(play, title.spinWheel);
        // A different rewardedAd object means the video played and a new one was loaded.
        assertNotSame(video, play.launcher.rewardedAd);

        // The next day: free again.
        Play.prefs().edit().putInt("KEY_LAST_WHEEL_SPIN_DATE_MOON_WORD_CONNECT", today - 1).commit();
        video = play.launcher.rewardedAd;
        spinAndCollect(play, title.spinWheel);
        assertSame(video, play.launcher.rewardedAd);
    }

    @Test
    public void spunTodayWithoutLoadedVideoSaysNoVideoAndDoesNotSpin() {
        Play.prefs().edit().putInt("KEY_TUTORIAL_STEP_MOON_WORD_CONNECT", 7)
                .putInt("KEY_LAST_WHEEL_SPIN_DATE_MOON_WORD_CONNECT", new GregorianCalendar().get(Calendar.DAY_OF_YEAR)).commit();
        Play play = Play.launch();
        // Without a loaded video, a spin after today's free one has nothing to play.
        play.launcher.rewardedAd = null;
        play.tap(((IntroScreen) play.screen()).spinWheel);
        WheelDialog wheel = play.find(WheelDialog.class);
        int[] before = wallet();
        play.tap(wheel.spinButton);
        assertTrue(play.texts().contains("No video available right now"));
        play.frames(1);
        // No result, a dialog that is still open and unchanged counts together show that the spin
        // never happened.
        assertNull(wheel.wheel.result);
        assertTrue(wheel.visible);
        assertArrayEquals(before, wallet());
    }

    /** Opens the wheel, spins, collects; checks that the won slot's amount reached its count. */
    public static WheelDialog spinAndCollect(Play play, Actor opener) {
        play.tap(opener);
        WheelDialog wheel = play.find(WheelDialog.class);
        play.tap(wheel.spinButton);
        // Seven frames let the spin finish, so the result exists before collecting.
        play.frames(7);
        // Counts are read after the spin but before the collecting tap, so only the collect step
        // is measured.
        int[] before = wallet();
        play.tap(wheel.wheelRoot);
        play.frames(1);
        int[] after = wallet();
        WheelSlot won = wheel.wheel.result;
        for (int i = 0; i < before.length; i++) {
            // Example: winning 50 coins with 100 saved expects 150 at the coins index and every
            // other count unchanged.
            assertEquals(won.type.ordinal() == i ? before[i] + won.amount : before[i], after[i]);
        }
        return wheel;
    }

    /** Saved coins and hint counts, in BoosterType order. */
    static int[] wallet() {
        // Indexed by ordinal so that entry i matches won.type.ordinal() in spinAndCollect; a
        // BoosterType without a line here stays 0.
        int[] counts = new int[BoosterType.values().length];
        counts[BoosterType.COINS_MOON_WORD_CONNECT.ordinal()] = ParcelUtils.getCoinCount();
        counts[BoosterType.SINGLE_RANDOM_REVEAL_MOON_WORD_CONNECT.ordinal()] = ParcelUtils.getSingleRandomHintCount();
        counts[BoosterType.MULTI_RANDOM_REVEAL_MOON_WORD_CONNECT.ordinal()] = ParcelUtils.getMultiRandomRevealCount();
        counts[BoosterType.FINGER_REVEAL_MOON_WORD_CONNECT.ordinal()] = ParcelUtils.getFingerRevealCount();
        counts[BoosterType.ROCKET_REVEAL_MOON_WORD_CONNECT.ordinal()] = ParcelUtils.getRocketRevealCount();
        return counts;
    }
}
