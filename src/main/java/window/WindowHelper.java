package window;

import android.view.WindowManager;

/** Window attributes for the game's full-screen window. */
public final class WindowHelper {
    private WindowHelper() {
    }

    /** Lets the content extend into a display cutout on the short edges (API 28 and above). */
    public static void configure(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
