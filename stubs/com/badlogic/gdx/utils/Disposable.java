// Stand-in for the engine's Disposable (obfuscated name Y0.e_2): a() releases what the object holds.
package com.badlogic.gdx.utils;

public interface Disposable {
    void dispose();
}
