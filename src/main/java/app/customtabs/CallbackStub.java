package app.customtabs;

import android.os.Handler;
import android.os.Looper;

import aidl.ITabsCallback;

public final class CallbackStub extends ITabsCallback.Stub {
    public final Handler handler;
    public final CustomTabsCallback service;

    public CallbackStub(CustomTabsCallback service) {
        this.service = service;
        // Registering this as the local interface lets same-process callers skip the proxy.
        attachInterface(this, ITabsCallback.DESCRIPTOR);
        // Posts made through this handler run on the main thread, whatever binder thread the call
        // came in on.
        this.handler = new Handler(Looper.getMainLooper());
    }
}
