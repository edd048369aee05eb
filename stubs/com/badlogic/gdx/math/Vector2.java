// Stand-in for the engine's Vector2 (obfuscated name R0.k_2): a 2D point or vector; j is x, k is y.
package com.badlogic.gdx.math;

public class Vector2 {
    public float x;
    public float y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
