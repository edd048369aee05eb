// Stand-in for the custom-tabs session (CustomTabsSession) that CustomTabsClient.newSession opens:
// the service, the callback the browser reports to, and the browser's service component.
package session;

import android.content.ComponentName;

import aidl.ITabsCallback;
import aidl.ITabsService;

public final class TabsSession {
    public final ITabsService service;
    public final ITabsCallback callback;
    public final ComponentName componentName;

    public TabsSession(ITabsService service, ITabsCallback callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }
}
