// Stand-in for the Kotlin coroutines runtime's exception that carries the coroutine context as a
// diagnostic, attached as suppressed to an unhandled exception.
package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;

public final class DiagnosticCoroutineContextException extends RuntimeException {
    public DiagnosticCoroutineContextException(CoroutineContext context) {
        super(String.valueOf(context), null, false, false);
    }
}
