// Stand-in for the Kotlin runtime's Intrinsics (obfuscated name E2.f_2): e = checkNotNullParameter,
// a = areEqual.
package E2;

public final class f_2 {

    public static void e(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
