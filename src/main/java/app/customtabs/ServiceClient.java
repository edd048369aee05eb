/*
 * Concrete CustomTabsClient that the service connection builds from the binder it resolves.
 */
package app.customtabs;

import android.content.ComponentName;

import android.support.customtabs.ICustomTabsService;
import androidx.browser.customtabs.CustomTabsClient;

public final class ServiceClient extends CustomTabsClient {
    public ServiceClient(ICustomTabsService service, ComponentName componentName) {
        super(service, componentName);
    }
}
