/*
 * Launches the launcher activity under Robolectric and checks its start-up path: the renderer's
 * view sits first in adContainer, the current screen has become an IntroScreen whose play button
 * reads "Play 1", and a frame has been drawn. It then waits for the static backgroundMusic, made
 * off the main thread, and checks that it plays, stops on pause and plays again on resume.
 */
package word.crossword.activityMoonCrossWordConnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.intro.IntroScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    /**
     * Every data source is reported as 60,000 ms long with no preparation delay, so preparing a
     * player finishes at once.
     */
    @Before
    public void registerMusic() {
        // Under Robolectric a MediaPlayer plays only media it has been told about.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @Test
    public void launchShowsTheTitleScreenWithItsPlayButton() throws InterruptedException {
        ActivityController<AndroidLauncherMoonWordConnect> controller =
                Robolectric.buildActivity(AndroidLauncherMoonWordConnect.class).setup();
        AndroidLauncherMoonWordConnect launcher = controller.get();
        // Runs the main-looper tasks that fall due within three seconds of simulated time, which
        // setup() alone leaves queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertSame(launcher.renderer.view, launcher.adContainer.getChildAt(0));
        assertTrue("the loading screen hands over to the title screen",
                launcher.appConfig.screen instanceof IntroScreen);
        IntroScreen title = (IntroScreen) launcher.appConfig.screen;
        assertNotNull(title.playButton);
        assertEquals("Play 1", title.playButton.label.text.toString());
        assertNotNull("frames were drawn", SpriteBatch.getFrame());

        // The music is made on a worker thread; it plays after resume and pauses with the activity.
        for (int i = 0; i < 50 && AndroidLauncherMoonWordConnect.backgroundMusic == null; i++) {
            // The wait uses real sleeps rather than looper idling because the music is made on
            // another thread. It gives up after 50 × 100 ms = 5 s.
            Thread.sleep(100);
        }
        assertTrue(AndroidLauncherMoonWordConnect.backgroundMusic.isPlaying());
        controller.pause();
        assertFalse(AndroidLauncherMoonWordConnect.backgroundMusic.isPlaying());
        controller.resume();
        assertTrue(AndroidLauncherMoonWordConnect.backgroundMusic.isPlaying());
    }
}
