// Stand-in for the Android support library's ViewCompat internals that UnhandledKeyEventHelper
// reads: the per-view key state kept in a view tag, the listeners a view registers for unhandled
// key events, and the attached-to-window check.
package app.compat;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ViewHelper {
    public static Field cachedField;

    public static final class KeyTagState {
        /** Views that registered unhandled-key listeners. */
        public static final ArrayList<WeakReference<View>> keyListenerViews = new ArrayList<>();
        /** Each registered view's listeners, in registration order. */
        public static final Map<View, List<UnhandledKeyEventHelper.OnUnhandledKeyEventListener>> listeners = new WeakHashMap<>();

        public WeakReference<KeyEvent> lastKeyEvent;
        public SparseArray<WeakReference<View>> keyViews;

        /** Offers the event to the view's listeners, newest first, until one handles it. */
        public static boolean onUnhandledKeyEvent(View view, KeyEvent event) {
            List<UnhandledKeyEventHelper.OnUnhandledKeyEventListener> viewListeners = listeners.get(view);
            if (viewListeners != null) {
                for (int i = viewListeners.size() - 1; i >= 0; i--) {
                    if (viewListeners.get(i).onUnhandledKeyEvent(event)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public static final class AttachState {
        public static boolean isAttachedToWindow(View view) {
            return view.isAttachedToWindow();
        }
    }
}
