// Stand-in for the engine's runtime exception (libGDX GdxRuntimeException) as app.task.TaskExecutor
// throws it. The int of the second constructor is a decompiler leftover and carries no value.
package com.badlogic.gdx.utils;

public class GdxRuntimeException extends RuntimeException {

    public GdxRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public GdxRuntimeException(String message, int unused) {
        super(message);
    }
}
