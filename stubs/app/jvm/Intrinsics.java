// Stand-in for the Kotlin runtime's Intrinsics null checks that compiled Kotlin code calls.
package app.jvm;

public final class Intrinsics {

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
