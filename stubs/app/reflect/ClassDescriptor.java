// Stand-in for the Kotlin runtime's KClass (a class reference).
package app.reflect;

public interface ClassDescriptor {
}
