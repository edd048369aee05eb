/*
 * Launches the game activity under Robolectric with a stubbed media length and lets the main
 * looper run five seconds of frames. It then prints the current screen's class and its visible
 * actor tree, and saves the last frame as target/screen.png.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import word.crossword.activityMoonCrossWordConnect.AndroidLauncherMoonWordConnect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** The start command: launches the game, runs its frames, prints what the screen shows, saves it. */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() throws Exception {
        // Under Robolectric a MediaPlayer plays only media it has been told about.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        AndroidLauncherMoonWordConnect launcher =
                Robolectric.buildActivity(AndroidLauncherMoonWordConnect.class).setup().get();
        // Frames run only while the main looper idles, so this idle is what advances the game to
        // the screen that gets printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        game.GameActivity game = launcher.appConfig;
        System.out.println("Screen: " + game.screen.getClass().getSimpleName());
        print(game.inputStage().root, "");
        SpriteBatch.saveFrame(new File("target/screen.png"));
        System.out.println("Saved target/screen.png");
    }

    /**
     * Prints depth first, indenting two more spaces per level, with each Label's text in quotes;
     * an invisible actor is skipped along with all its children.
     */
    private static void print(Actor actor, String indent) {
        if (!actor.visible) {
            return;
        }
        String text = actor instanceof Label ? " \"" + ((Label) actor).text + "\"" : "";
        System.out.println(indent + actor.getClass().getSimpleName() + text);
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).children) {
                print(child, indent + "  ");
            }
        }
    }
}
