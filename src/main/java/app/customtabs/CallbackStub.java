/*
 * Binder stub that carries a CustomTabsCallback to the service. attachInterface lets same-process
 * queryLocalInterface calls return this object directly.
 */
package app.customtabs;

import android.os.Handler;
import android.os.Looper;

import android.support.customtabs.ICustomTabsCallback;
import androidx.browser.customtabs.CustomTabsCallback;

public final class CallbackStub extends ICustomTabsCallback.Stub {
    public final Handler handler;
    public final CustomTabsCallback callback;

    public CallbackStub(CustomTabsCallback service) {
        this.callback = service;
        attachInterface(this, ICustomTabsCallback.DESCRIPTOR);
        // Bound to the main looper, so work posted here runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }
}
