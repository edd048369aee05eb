package game;

import java.util.ArrayList;
import java.util.List;

import app.intro.LoadingScreen;
import app.intro.WordConnectScreen;
import app.ui.ViewUtils;
import app.wheel.BaseActivity;
import assets.Assets;
import compat.Platform;
import platform.PlatformCallback;
import word.crossword.activityMoonCrossWordConnect.AndroidLauncherMoonWordConnect;
import word.crossword.activityMoonCrossWordConnect.PurchaseActivity;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.Gdx;

/**
 * The game object. The launcher fills its fields and hands it to the engine host, which creates it
 * on the first frame and then renders it every frame. It shows one screen at a time, starting with
 * the loading screen, and runs posted tasks at the start of the next frame.
 */
public class GameActivity implements BaseActivity.Game {
    public Assets assets;
    public ViewUtils viewUtils;
    public PurchaseActivity.PurchaseHandler purchaseHandler;
    public String versionName;
    public PlatformCallback platform;

    // The launcher activity, under the names its readers use.
    public AndroidLauncherMoonWordConnect activity;
    public AndroidLauncherMoonWordConnect consentActivity;
    public AndroidLauncherMoonWordConnect adsActivity;
    public AndroidLauncherMoonWordConnect launcher;
    public AndroidLauncherMoonWordConnect settings;
    public AndroidLauncherMoonWordConnect ads;
    public AndroidLauncherMoonWordConnect context;
    public AndroidLauncherMoonWordConnect purchaseListener;
    public AndroidLauncherMoonWordConnect soundListener;
    public AndroidLauncherMoonWordConnect musicListener;

    public WordConnectScreen screen;
    private final List<Runnable> posted = new ArrayList<>();

    @Override
    public void create() {
        platform = Platform.instance;
        setScreen(new LoadingScreen(this));
    }

    /** Hides the current screen and shows the given one at the current screen size. */
    public void setScreen(WordConnectScreen next) {
        if (screen != null) {
            screen.hide();
        }
        screen = next;
        if (next != null) {
            next.show();
            next.resize(Gdx.graphics.width, Gdx.graphics.height);
        }
    }

    /** Runs the task on the game's thread at the start of the next frame. */
    public void post(Runnable task) {
        synchronized (posted) {
            posted.add(task);
        }
    }

    @Override
    public void render() {
        List<Runnable> tasks;
        synchronized (posted) {
            tasks = new ArrayList<>(posted);
            posted.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
        if (screen != null) {
            screen.render(Gdx.graphics.getDeltaTime());
        }
    }

    @Override
    public void resize(int width, int height) {
        if (screen != null) {
            screen.resize(width, height);
        }
    }

    @Override
    public void pause() {
        if (screen != null) {
            screen.pause();
        }
    }

    @Override
    public void resume() {
        if (screen != null) {
            screen.resume();
        }
    }

    @Override
    public void dispose() {
        if (screen != null) {
            screen.hide();
        }
    }

    @Override
    public Stage inputStage() {
        return screen == null ? null : screen.stage;
    }

    @Override
    public boolean backPressed() {
        return screen != null && screen.onBackPressed();
    }
}
