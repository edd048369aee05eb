/*
 * Checks three compatibility helpers in a single Robolectric test: a WindowInsets builder that
 * sets a 24-pixel status-bar inset, DisplayCutoutCompat equality between wrappers of the same
 * cutout and of different ones, and an unhandled key event on a bare View, which must report
 * false.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import androidx.core.view.DisplayCutoutCompat;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {

    @Test
    public void insetsBuilderCutoutWrapperAndUnhandledKeysFromApi28() {
        WindowInsets insets = WindowInsetsBuilders.newBuilder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0)).build();
        assertEquals(24, insets.getInsets(WindowInsets.Type.statusBars()).top);

        // Two wrappers of the same cutout instance must be equal. The second cutout differs from
        // the first in its top inset and bounding height (32 versus 24), so the wrappers must
        // compare the cutout's contents.
        DisplayCutout notch = new DisplayCutout(Insets.of(0, 24, 0, 0), null, new Rect(0, 0, 100, 24), null, null);
        DisplayCutout other = new DisplayCutout(Insets.of(0, 32, 0, 0), null, new Rect(0, 0, 100, 32), null, null);
        assertEquals(new DisplayCutoutCompat(notch), new DisplayCutoutCompat(notch));
        assertNotEquals(new DisplayCutoutCompat(notch), new DisplayCutoutCompat(other));

        View view = new View(RuntimeEnvironment.getApplication());
        assertFalse(UnhandledKeyEventHelper.dispatchUnhandledKeyEvent(view, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }
}
