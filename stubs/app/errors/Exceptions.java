// Stand-in for the Kotlin runtime's ExceptionsKt.addSuppressed.
package app.errors;

public final class Exceptions {
    private Exceptions() {
    }

    public static void addSuppressed(Throwable target, Throwable exception) {
        if (target != exception) {
            target.addSuppressed(exception);
        }
    }
}
