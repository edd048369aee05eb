// Stand-in for the engine's Vector2 (obfuscated name R0.k_2): a 2D point or vector; j is x, k is y.
package R0;

public class k_2 {
    public float j;
    public float k;

    public k_2() {
    }

    public k_2(float x, float y) {
        j = x;
        k = y;
    }
}
