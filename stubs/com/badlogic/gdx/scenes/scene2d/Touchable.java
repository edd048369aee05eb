// Stand-in for the engine's Touchable: whether an actor, or only its
// children, can be hit by a touch.
package com.badlogic.gdx.scenes.scene2d;

public enum Touchable {
    enabled, disabled, childrenOnly
}
