// Stand-in for the engine's Rectangle: x, y are the position and width,
// height the size.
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
