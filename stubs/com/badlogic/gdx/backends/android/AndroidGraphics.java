// Stand-in for the engine's Android graphics (obfuscated name A0.n_2), the type of Gdx.graphics:
// b and c are the screen width and height in pixels, p the density (1 at 160 dpi), c() the time
// of the last frame in seconds, which the host sets each frame.
package com.badlogic.gdx.backends.android;

public class AndroidGraphics {
    public int width;
    public int height;
    public float density;
    private float deltaTime;
    /** The game view (set by the host activity). */
    public panel.AdPanel view;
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
