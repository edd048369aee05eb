// Stand-in for the Kotlin coroutines runtime's list of registered global exception handlers.
package app.handlers;

import app.core.CoroutineExceptionHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ExceptionHandlers {
    public static final List<CoroutineExceptionHandler> handlers = new CopyOnWriteArrayList<>();

    private ExceptionHandlers() {
    }
}
