// Stand-in for the ads SDK's internal layout-listener registration: j holds the view weakly, k(...)
// adds the listener to a view tree observer.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class el {

    public final WeakReference<View> j;
    private final ViewTreeObserver.OnGlobalLayoutListener listener;

    public el(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.j = new WeakReference<>(view);
        this.listener = listener;
    }

    public void k(ViewTreeObserver observer) {
        observer.addOnGlobalLayoutListener(listener);
    }
}
