/*
 * Below Android P, routes a key event that no view handled to a view previously bound to that
 * event's key code; on P and above it returns false at once. State lives in a
 * ViewHelper.KeyTagState stored as a tag on the dispatching view, which remembers the last event
 * seen and a weak map from key code to view.
 */
package app.compat;

import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class UnhandledKeyEventHelper {
	
	public static Method sDispatchMethod;
    public static boolean sInitialized;
	public static Field sField;
    public static boolean sFieldInitialized;

	public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent event) {
		Field field = ViewHelper.cachedField;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			return false;
		}
		ArrayList<WeakReference<View>> listenerViews = ViewHelper.KeyTagState.keyListenerViews;
		ViewHelper.KeyTagState tag = (ViewHelper.KeyTagState) view.getTag(2131230919);
		if (tag == null) {
			tag = new ViewHelper.KeyTagState();
			view.setTag(2131230919, tag);
		}
		Reference lastEvent = tag.lastKeyEvent;
		// The same event object arriving again returns false, so one event is routed at most once
		// per view.
		if (lastEvent != null && lastEvent.get() == event) {
			return false;
		}
		tag.lastKeyEvent = new WeakReference<>(event);
		if (tag.keyViews == null) {
			tag.keyViews = new SparseArray<>();
		}
		SparseArray<WeakReference<View>> boundViewsWithShortcutSignal = tag.keyViews;
		WeakReference<View> weakView = null;
		// On key up the binding is removed as it is read, so a key code maps to a view only until
		// release; other actions leave it in place.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			int idx = boundViewsWithShortcutSignal.indexOfKey(event.getKeyCode());
			if (idx >= 0) {
				weakView = boundViewsWithShortcutSignal.valueAt(idx);
				boundViewsWithShortcutSignal.removeAt(idx);
			}
		}
		if (weakView == null) {
			weakView = boundViewsWithShortcutSignal.get(event.getKeyCode());
		}
		
		if(weakView != null){
			View keyView = weakView.get();

			if(keyView != null && (ViewHelper.AttachState.isAttachedToWindow(keyView))) ViewHelper.KeyTagState.onUnhandledKeyEvent(keyView, event);
		
			// Returns true whenever a binding existed, even if its view was collected or detached
			// and so received nothing.
			return true;
		}
		
		return false;
    }
	
	public interface OnUnhandledKeyEventListener {

        boolean onUnhandledKeyEvent(KeyEvent event);
	}
}
