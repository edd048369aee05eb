// Stand-in for the Kotlin coroutines runtime's exception that carries the coroutine context as a
// diagnostic, attached as suppressed to an unhandled exception.
package app.handlers;

import arch.lifecycle.CoroutineContext;

public final class ContextException extends RuntimeException {
    public ContextException(CoroutineContext context) {
        super(String.valueOf(context), null, false, false);
    }
}
