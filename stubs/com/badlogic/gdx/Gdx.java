// Stand-in for the engine's Gdx static holder (obfuscated name L2.C_2): a is the application,
// b the graphics (screen size, density, frame time), e the files. The host activity sets them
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
