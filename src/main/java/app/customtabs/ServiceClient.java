package app.customtabs;

import android.content.ComponentName;

import aidl.ITabsService;

/**
 * Concrete client handed out by CustomTabsServiceConnection. It adds nothing to CustomTabsClient.
 */
public final class ServiceClient extends CustomTabsClient {
    public ServiceClient(ITabsService service, ComponentName componentName) {
        super(service, componentName);
    }
}
