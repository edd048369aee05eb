// Stand-in for the engine's Rectangle (obfuscated name R0.j_2): j, k are x, y and l, m are width,
// height.
package R0;

public class j_2 {
    public float j;
    public float k;
    public float l;
    public float m;

    public j_2() {
    }

    /** A rectangle whose position and size all start at value (0 gives an empty one). */
    public j_2(float value) {
        j = value;
        k = value;
        l = value;
        m = value;
    }
}
