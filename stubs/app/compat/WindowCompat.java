// Stand-in for androidx core's WindowInsetsControllerCompat (below API 30) as the consent dialog
// uses it: light status bar icons on or off through the decor view's system UI flags.
package app.compat;

import android.view.View;
import android.view.Window;

public final class WindowCompat {

    private WindowCompat() {
    }

    public static void setLightStatusBars(Window window, boolean light) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
