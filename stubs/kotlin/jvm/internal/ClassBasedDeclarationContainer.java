// Stand-in for the Kotlin runtime's class-backed declaration container (a KClass that knows its
// Java class).
package kotlin.jvm.internal;

public interface ClassBasedDeclarationContainer {
    Class<?> getJClass();
}
