// Stand-in for the ads SDK's internal layout-listener registration: viewReference holds the view
// weakly, attach(...) adds the listener to a view tree observer.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class LayoutListenerRegistration {

    public final WeakReference<View> viewReference;
    private final ViewTreeObserver.OnGlobalLayoutListener listener;

    public LayoutListenerRegistration(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.viewReference = new WeakReference<>(view);
        this.listener = listener;
    }

    public void attach(ViewTreeObserver observer) {
        observer.addOnGlobalLayoutListener(listener);
    }
}
