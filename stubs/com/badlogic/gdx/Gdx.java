// Stand-in for the engine's Gdx static holder: app is the application,
// graphics the graphics (screen size, density, frame time), files the files. The host activity sets them
// before it creates the game.
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

public final class Gdx {
    public static AndroidApplication app;
    public static AndroidGraphics graphics;
    public static Files files;

    private Gdx() {
    }
}
