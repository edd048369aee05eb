// Stand-in for the engine's Disposable: dispose() releases what the object holds.
package com.badlogic.gdx.utils;

public interface Disposable {
    void dispose();
}
