// Stand-in for the Kotlin runtime's marker of suspend function objects.
package util.coroutine;

public interface SuspendFunctionWrapper {
}
