// Stand-in for the Kotlin runtime's Lambda base class (obfuscated name E2.g_2): a function object
// that knows how many arguments it takes.
package E2;

public abstract class g_2 {
    public final int arity;

    public g_2(int arity) {
        this.arity = arity;
    }
}
