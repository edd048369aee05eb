// Stand-in for the Kotlin runtime's class-backed declaration container (a KClass that knows its
// Java class).
package app.jvm;

public interface JavaClassHolder {
    Class<?> getJavaClass();
}
