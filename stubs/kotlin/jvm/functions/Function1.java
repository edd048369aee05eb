// Stand-in for the Kotlin runtime's one-argument function type (kotlin
// Function1): invoke(p) invokes it.
package kotlin.jvm.functions;

public interface Function1<P, R> {
    R invoke(P p);
}
