/*
 * Registers one global layout listener on two view trees: the activity window's decor view and the
 * given view. The attached flag makes the method run once, so repeated calls do not add the
 * listener twice. Each registration is skipped when its window, decor view, referenced view or
 * live observer is missing.
 */
package ads.support;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.google.android.gms.internal.ads.LayoutTracker;
import com.google.android.gms.internal.ads.LayoutListenerRegistration;

import core.AppInstance;

import java.lang.ref.WeakReference;

public final class LayoutListenerAttacher {
    /**
     * May be null; then only the view registration is attempted.
     */
    public Activity activity;
    /**
     * Set after the first attach attempt whether or not either registration succeeded, so a later
     * call never retries.
     */
    public boolean attached;
    public boolean detachedFlag;
    public boolean destroyedFlag;
    public final View view;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public LayoutListenerAttacher(Activity activity, View view, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.activity = activity;
        this.view = view;
        this.layoutListener = layoutListener;
    }

    public final void attachLayoutListener() {
        if (!this.attached) {
            Activity currentActivity = this.activity;
            if (currentActivity != null) {
                Window window = currentActivity.getWindow();
                View decorView = window != null ? window.getDecorView() : null;
                ViewTreeObserver decorObserver = null;
                if (decorView != null) {
                    decorObserver = decorView.getViewTreeObserver();
                }
                if (decorObserver != null) {
                    decorObserver.addOnGlobalLayoutListener(this.layoutListener);
                }
            }
            LayoutTracker tracker = AppInstance.instance.layoutTracker;
            // The registration holds the view through a WeakReference; if the view has already
            // been collected, nothing is attached to it.
            LayoutListenerRegistration registration = new LayoutListenerRegistration(this.view, this.layoutListener);
            View trackedView = (View) ((WeakReference) registration.viewReference).get();
            ViewTreeObserver observer = null;
            if (trackedView != null) {
                observer = trackedView.getViewTreeObserver();
                // A ViewTreeObserver that is no longer alive throws IllegalStateException when
                // used, so it is dropped instead.
                if (observer != null && !observer.isAlive()) {
                    observer = null;
                }
            }
            if (observer != null) {
                registration.attach(observer);
            }
            this.attached = true;
        }
    }
}
