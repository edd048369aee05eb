/*
 * Adapts the platform ServiceConnection callback to Custom Tabs. When the bound service connects,
 * it turns the raw IBinder into an ICustomTabsService and hands subclasses a ServiceClient holding
 * it and the component name. applicationContext must be assigned before the connection completes,
 * or the callback throws.
 */
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import android.support.customtabs.ICustomTabsService;
import app.customtabs.ServiceClient;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    public Context applicationContext;

    public abstract void onCustomTabsServiceConnected(ServiceClient serviceClient);

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        if (applicationContext == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        int transactionCode = ICustomTabsService.Stub.TRANSACTION_newSession;
        ICustomTabsService service;
        // A null binder yields a client whose service is null, so subclasses must not assume the
        // service is present.
        if (binder == null) {
            service = null;
        } else {
            // Use the in-process interface if there is one, otherwise talk to the binder through a proxy
            IInterface localInterface = binder.queryLocalInterface(ICustomTabsService.DESCRIPTOR);
            if (localInterface != null && localInterface instanceof ICustomTabsService) {
                service = (ICustomTabsService) localInterface;
            } else {
                // The proxy forwards each call across processes through the binder stored in its
                // remote field.
                ICustomTabsService.Stub.Proxy proxy = new ICustomTabsService.Stub.Proxy();
                proxy.remote = binder;
                service = proxy;
            }
        }
        onCustomTabsServiceConnected(new ServiceClient(service, componentName));
    }
}
