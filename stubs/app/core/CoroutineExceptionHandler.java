// Stand-in for the Kotlin coroutines runtime's CoroutineExceptionHandler.
package app.core;

import arch.lifecycle.CoroutineContext;

public interface CoroutineExceptionHandler {
    void handleException(CoroutineContext context, Throwable exception);
}
