// Stand-in for the engine's Android graphics, the type of Gdx.graphics:
// width and height are the screen width and height in pixels, density the density (1 at 160 dpi),
// getDeltaTime() the time
// of the last frame in seconds, which the host sets each frame.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;

public class AndroidGraphics {
    public int width;
    public int height;
    public float density;
    private float deltaTime;
    /** The game view (set by the host activity). */
    public GLSurfaceView20 view;
    /** Frames are running (the activity is resumed). */
    public boolean running;

    public AndroidGraphics(int width, int height, float density) {
        this.width = width;
        this.height = height;
        this.density = density;
    }

    /** getDeltaTime() */
    public float getDeltaTime() {
        return deltaTime;
    }

    /** onDrawFrame(gl): draws one frame now. */
    public void onDrawFrame(Object gl) {
        if (view != null) {
            view.frame();
        }
    }

    /** requestRendering(): asks the game view for a new frame. */
    public void requestRendering() {
        if (view != null) {
            view.postInvalidate();
        }
    }

    public void setDeltaTime(float seconds) {
        deltaTime = seconds;
    }
}
