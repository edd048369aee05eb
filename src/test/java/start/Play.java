package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import game.moonwordconnect.LetterActor;
import word.crossword.activityMoonCrossWordConnect.AndroidLauncherMoonWordConnect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Test support: plays the game as a person would, from the launcher activity under Robolectric.
 * Frames run while the main looper idles; taps and drags are MotionEvents dispatched to the game
 * view at the screen pixels where the actors show.
 */
public final class Play {
    public final ActivityController<AndroidLauncherMoonWordConnect> controller;
    public final AndroidLauncherMoonWordConnect launcher;

    private Play(ActivityController<AndroidLauncherMoonWordConnect> controller) {
        this.controller = controller;
        this.launcher = controller.get();
    }

    /** Starts the launcher and runs frames until the title screen shows. */
    public static Play launch() {
        // Under Robolectric a MediaPlayer plays only media it has been told about.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Play play = new Play(Robolectric.buildActivity(AndroidLauncherMoonWordConnect.class).setup());
        play.frames(3);
        return play;
    }

    /** The game's preferences (the engine's), also before the launch: preset a level or coins there. */
    public static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public game.GameActivity game() {
        return launcher.appConfig;
    }

    public app.intro.WordConnectScreen screen() {
        return game().screen;
    }

    /** Runs the game's frames for the given seconds of clock time. */
    public void frames(double seconds) {
        for (double done = 0; done < seconds; done += 0.1) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Taps the centre of the actor. */
    public void tap(Actor actor) {
        float[] at = screenPoint(actor);
        touch(MotionEvent.ACTION_DOWN, at);
        frames(0.1);
        touch(MotionEvent.ACTION_UP, at);
        frames(0.5);
    }

    /** Presses on the first actor, drags across the others in order and lets go on the last. */
    public void drag(List<? extends Actor> actors) {
        List<float[]> points = new ArrayList<>();
        for (Actor actor : actors) {
            points.add(screenPoint(actor));
        }
        dragThrough(points);
    }

    /**
     * Draws the word on the wheel and lets go. The finger goes through the wheel's centre between
     * letters, so that it crosses no other letter on the ring.
     */
    public void drawThroughCentre(String word) {
        float[] centre = screenPoint(((app.intro.MoonWordConnectGameScreen) screen()).wordConnectBoard);
        List<float[]> points = new ArrayList<>();
        for (Actor letter : wheelLetters(word)) {
            if (!points.isEmpty()) {
                points.add(centre);
            }
            points.add(screenPoint(letter));
        }
        dragThrough(points);
        frames(0.8);
    }

    private void dragThrough(List<float[]> points) {
        float[] at = points.get(0);
        touch(MotionEvent.ACTION_DOWN, at);
        for (float[] to : points) {
            for (int step = 1; step <= 4; step++) {
                touch(MotionEvent.ACTION_MOVE, new float[] {
                        at[0] + (to[0] - at[0]) * step / 4, at[1] + (to[1] - at[1]) * step / 4});
                frames(0.02);
            }
            at = to;
        }
        touch(MotionEvent.ACTION_UP, at);
        frames(0.2);
    }

    /** The wheel's letters that spell the word, in order. */
    public List<Actor> wheelLetters(String word) {
        List<Actor> path = new ArrayList<>();
        for (char letter : word.toCharArray()) {
            for (Actor actor : visible()) {
                if (actor instanceof LetterActor && ((LetterActor) actor).letter == letter && !path.contains(actor)) {
                    path.add(actor);
                    break;
                }
            }
        }
        return path;
    }

    /** Drags across the wheel's letters that spell the word, then runs frames while it lands. */
    public void swipe(String word) {
        drag(wheelLetters(word));
        frames(3);
    }

    /** Presses the back key. */
    public void back() {
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(0.5);
    }

    private void touch(int action, float[] at) {
        View view = launcher.renderer.view;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Screen pixels (from the top left) where the actor's centre shows. */
    public float[] screenPoint(Actor actor) {
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.width / 2, actor.height / 2));
        ScreenViewport viewport = actor.stage.viewport;
        Vector3 world = new Vector3();
        world.x = point.x;
        world.y = point.y;
        viewport.camera.project(world, viewport.screenX, viewport.screenY, viewport.screenWidth, viewport.screenHeight);
        return new float[] {world.x, Gdx.graphics.height - 1 - world.y};
    }

    /** The visible actors of the current screen's stage, depth first. */
    public List<Actor> visible() {
        List<Actor> found = new ArrayList<>();
        collect(game().inputStage().root, found);
        return found;
    }

    /** The first visible actor of the type. */
    public <T> T find(Class<T> type) {
        for (Actor actor : visible()) {
            if (type.isInstance(actor)) {
                return type.cast(actor);
            }
        }
        return null;
    }

    /** The texts of the visible labels. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Actor actor : visible()) {
            if (actor instanceof Label) {
                texts.add(String.valueOf(((Label) actor).text));
            }
        }
        return texts;
    }

    private static void collect(Actor actor, List<Actor> found) {
        if (!actor.visible) {
            return;
        }
        found.add(actor);
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).children) {
                collect(child, found);
            }
        }
    }
}
