// Stand-in for the Kotlin runtime's one-argument function type (obfuscated name D2.l_2, kotlin
// Function1): e(p) invokes it.
package kotlin.jvm.functions;

public interface Function1<P, R> {
    R invoke(P p);
}
