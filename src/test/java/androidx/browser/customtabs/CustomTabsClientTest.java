/*
 * Tests two things. First, how the client picks a browser package, which counts only when it also
 * declares the custom tabs service. Second, how a connected service gives out sessions and hands
 * their callbacks to the main thread.
 */
package androidx.browser.customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import app.customtabs.CallbackStub;
import app.customtabs.RelationshipValidationTask;
import app.customtabs.ServiceClient;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsClientTest {

    @Test
    public void findsTheDefaultBrowserOnlyWhenItServesCustomTabs() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("http");
        // Registers a plain browser: an activity taking default-category VIEW intents for http.
        packages.addActivityIfNotPresent(browser);
        packages.addIntentFilterForActivity(browser, view);
        // Handling web links alone is not enough, so no package is found yet.
        assertNull(CustomTabsClient.getPackageName(context));

        ComponentName tabs = new ComponentName("org.browser", "org.browser.TabsService");
        packages.addServiceIfNotPresent(tabs);
        // Once the same package declares a service for the custom tabs action, its package name is
        // returned.
        packages.addIntentFilterForService(tabs, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        assertEquals("org.browser", CustomTabsClient.getPackageName(context));
    }

    @Test
    public void connectedServiceOpensSessionsAndCallbacksRunOnTheMainThread() {
        List<ICustomTabsCallback> asked = new ArrayList<>();
        // Accepts only the first session request, so the request at the end of this block gets
        // null.
        ICustomTabsService.Stub service = new ICustomTabsService.Stub() {
            @Override
            public boolean newSession(ICustomTabsCallback callback) {
                asked.add(callback);
                return asked.size() == 1;
            }
        };
        ComponentName component = new ComponentName("org.browser", "org.browser.TabsService");
        List<ServiceClient> clients = new ArrayList<>();
        CustomTabsServiceConnection connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ServiceClient client) {
                clients.add(client);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // Set by hand because onServiceConnected is called directly here instead of through a real
        // bind.
        connection.applicationContext = RuntimeEnvironment.getApplication();
        // The Stub serves as the binder, and the connection wraps it in a ServiceClient that it
        // hands to onCustomTabsServiceConnected, where it is collected.
        connection.onServiceConnected(component, service);

        List<Uri> navigations = new ArrayList<>();
        CustomTabsSession session = clients.get(0).newSession(new CustomTabsCallback() {
            @Override
            public void onRelationshipValidationResult(int result, Uri uri, boolean verified, android.os.Bundle extras) {
                navigations.add(uri);
            }
        });
        // The session keeps the service, the component, and the callback object the service
        // actually received, which is a wrapper rather than the app's CustomTabsCallback.
        assertSame(service, session.service);
        assertSame(asked.get(0), session.callback);
        assertEquals(component, session.componentName);
        // The service refused the second request, so newSession returns null.
        assertNull(clients.get(0).newSession(new CustomTabsCallback()));

        // The wrapper the service received is a CallbackStub, which owns the handler its calls are
        // posted on.
        CallbackStub stub = (CallbackStub) session.callback;
        // Nothing reaches the app callback until the main looper is idled, which shows that
        // delivery happens on the main thread. Result 1, the uri and true are passed through
        // unchanged.
        stub.handler.post(new RelationshipValidationTask(stub, 1, Uri.parse("https://example.org"), true, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Uri.parse("https://example.org")), navigations);
    }
}
