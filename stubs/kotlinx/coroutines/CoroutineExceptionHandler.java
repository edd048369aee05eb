// Stand-in for the Kotlin coroutines runtime's CoroutineExceptionHandler.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineExceptionHandler {
    void handleException(CoroutineContext context, Throwable exception);
}
