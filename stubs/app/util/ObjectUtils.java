// Stand-in for the Android support library's ObjectsCompat: null-safe equality.
package app.util;

public final class ObjectUtils {

    public static boolean equal(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
