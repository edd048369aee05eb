// Stand-in for the Kotlin runtime's Lambda base class : a function object
// that knows how many arguments it takes.
package kotlin.jvm.internal;

public abstract class Lambda {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }
}
