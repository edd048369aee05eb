// Stand-in for androidx core's WindowInsetsControllerCompat (API 30 and later) as the consent
// dialog uses it: light status bar icons on or off through the window's insets controller.
package app.compat;

import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowCompatApi30 {

    private WindowCompatApi30() {
    }

    public static void setLightStatusBars(Window window, boolean light) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            int mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
            controller.setSystemBarsAppearance(light ? mask : 0, mask);
        }
    }
}
