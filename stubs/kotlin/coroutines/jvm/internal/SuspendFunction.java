// Stand-in for the Kotlin runtime's marker of suspend function objects.
package kotlin.coroutines.jvm.internal;

public interface SuspendFunction {
}
