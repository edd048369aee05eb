/*
 * Creates an empty WindowInsets.Builder through one static factory.
 */
package app.compat;

import android.view.WindowInsets;

public final class WindowInsetsBuilders {

    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }
}
