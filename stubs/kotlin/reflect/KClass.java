// Stand-in for the Kotlin runtime's KClass (a class reference).
package kotlin.reflect;

public interface KClass {
}
