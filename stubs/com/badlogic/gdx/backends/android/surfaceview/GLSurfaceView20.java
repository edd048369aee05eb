// Stand-in for the engine's game view (a GLSurfaceView in the engine): a plain View that runs the
// game's frames on the main looper, about 60 a second while resumed, and hands its touches to the
// current screen's stage (pixels from the top left, one pointer id each). The game is created on
// the first frame and resized whenever the view's size changes; Gdx.graphics follows the size.
package com.badlogic.gdx.backends.android.surfaceview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.wheel.BaseActivity;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.backends.android.AndroidGraphics;

public class GLSurfaceView20 extends View implements Runnable {
    private static final long FRAME_MILLIS = 16;

    public final BaseActivity.Game game;
    private final AndroidGraphics graphics;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private boolean created;
    private boolean paused;
    private long lastFrameMillis;

    public GLSurfaceView20(Context context, BaseActivity.Game game, AndroidGraphics graphics) {
        super(context);
        this.game = game;
        this.graphics = graphics;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** Starts the frames (the activity resumed). */
    public void resumeFrames() {
        if (running) {
            return;
        }
        running = true;
        graphics.running = true;
        lastFrameMillis = SystemClock.uptimeMillis();
        if (created && paused) {
            paused = false;
            game.resume();
        }
        handler.post(this);
    }

    /** Stops the frames (the activity paused). */
    public void pauseFrames() {
        running = false;
        graphics.running = false;
        handler.removeCallbacks(this);
        if (created && !paused) {
            paused = true;
            game.pause();
        }
    }

    /** Stops the frames for good and disposes the game. */
    public void destroy() {
        pauseFrames();
        if (created) {
            created = false;
            game.dispose();
        }
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        frame();
        if (running) {
            handler.postDelayed(this, FRAME_MILLIS);
        }
    }

    /** Draws one frame now. */
    public void frame() {
        int width = getWidth() > 0 ? getWidth() : graphics.width;
        int height = getHeight() > 0 ? getHeight() : graphics.height;
        boolean resized = width != graphics.width || height != graphics.height;
        graphics.width = width;
        graphics.height = height;
        long now = SystemClock.uptimeMillis();
        graphics.setDeltaTime(created ? (now - lastFrameMillis) / 1000f : 0);
        lastFrameMillis = now;
        if (!created) {
            created = true;
            game.create();
            game.resize(width, height);
        } else if (resized) {
            game.resize(width, height);
        }
        game.render();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Stage stage = created ? game.inputStage() : null;
        if (stage == null) {
            return true;
        }
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                stage.touchDown((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    stage.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                stage.touchUp((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                break;
            default:
                break;
        }
        return true;
    }

    /** The back key: to the stage, then to the game; true when one of them handled it. */
    public boolean backPressed() {
        if (!created) {
            return false;
        }
        Stage stage = game.inputStage();
        if (stage != null && stage.keyDown(KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        return game.backPressed();
    }
}
