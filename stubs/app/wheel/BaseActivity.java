// Stand-in for the engine's Android application activity, which the launcher's chain extends.
// initialize(game, config, forView) sets the Gdx statics (Gdx: app, graphics, files)
// and makes the game view (renderer.view); without forView the view becomes the content view, with
// it the view is left free for the caller to place. The game is created on the view's first frame;
// frames run on the main looper while the activity is resumed (no GL: the Batch stand-in paints).
// The back key goes to the current screen's stage, then to the game.
package app.wheel;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class BaseActivity extends Activity {

    /** The game, as the engine drives it (the ApplicationListener role). */
    public interface Game {
        void create();

        void resize(int width, int height);

        /** Draws one frame; the frame time is Gdx.graphics.getDeltaTime(). */
        void render();

        void pause();

        void resume();

        void dispose();

        /** The stage that touches and keys go to (the current screen's), or null. */
        Stage inputStage();

        /** The back key that the stage left unhandled; false lets the activity handle it. */
        boolean backPressed();
    }

    /** The graphics (Gdx.graphics), holding the game view. */
    public AndroidGraphics renderer;

    public void initialize(Game game, AndroidApplicationConfiguration config, boolean forView) {
        if (renderer == null || renderer.view == null || renderer.view.game != game) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            renderer = new AndroidGraphics(metrics.widthPixels, metrics.heightPixels, metrics.density);
            Gdx.app = new AndroidApplication(this, getPackageName());
            Gdx.graphics = renderer;
            Gdx.files = new Files(getAssets());
            renderer.view = new GLSurfaceView20(this, game, renderer);
        }
        GLSurfaceView20 view = renderer.view;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (!forView) {
            setContentView(view);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (renderer != null) {
            renderer.view.resumeFrames();
        }
    }

    @Override
    protected void onPause() {
        if (renderer != null) {
            renderer.view.pauseFrames();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (renderer != null) {
            renderer.view.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && renderer != null && renderer.view.backPressed()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
