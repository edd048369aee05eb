// Stand-in for the Android support library's ObjectsCompat: null-safe equality.
package androidx.core.util;

public final class ObjectsCompat {

    public static boolean equals(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
