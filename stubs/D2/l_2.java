// Stand-in for the Kotlin runtime's one-argument function type (obfuscated name D2.l_2, kotlin
// Function1): e(p) invokes it.
package D2;

public interface l_2<P, R> {
    R e(P p);
}
