// Stand-in for the engine's Rectangle (obfuscated name R0.j_2): j, k are x, y and l, m are width,
// height.
package com.badlogic.gdx.math;

public class Rectangle {
    public float x;
    public float y;
    public float width;
    public float height;

    public Rectangle() {
    }

    /** A rectangle whose position and size all start at value (0 gives an empty one). */
    public Rectangle(float value) {
        x = value;
        y = value;
        width = value;
        height = value;
    }
}
