// Stand-in for the Kotlin coroutines runtime's list of registered global exception handlers.
package app.handlers;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ExceptionHandlers {
    public static final List<CoroutineExceptionHandler> handlers = new CopyOnWriteArrayList<>();

    private ExceptionHandlers() {
    }
}
