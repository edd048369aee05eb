// Stand-in for the Kotlin runtime's ExceptionsKt.addSuppressed.
package kotlin;

public final class ExceptionsKt {
    private ExceptionsKt() {
    }

    public static void addSuppressed(Throwable target, Throwable exception) {
        if (target != exception) {
            target.addSuppressed(exception);
        }
    }
}
