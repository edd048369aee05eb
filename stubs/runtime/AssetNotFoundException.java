// Stand-in for the engine's runtime exception (libGDX GdxRuntimeException) as app.task.TaskExecutor
// throws it. The int of the second constructor is a decompiler leftover and carries no value.
package runtime;

public class AssetNotFoundException extends RuntimeException {

    public AssetNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public AssetNotFoundException(String message, int unused) {
        super(message);
    }
}
