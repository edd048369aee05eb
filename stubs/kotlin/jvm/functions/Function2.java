// Stand-in for the Kotlin runtime's two-argument function type (kotlin
// Function2): invoke(p1, p2) invokes it.
package kotlin.jvm.functions;

public interface Function2<P1, P2, R> {
    R invoke(P1 p1, P2 p2);
}
