/*
 * Finds a browser package that offers the Custom Tabs service and opens sessions on a bound
 * service handle. getPackageName asks the PackageManager for the default http handler and checks
 * that package for the service action. newSession wraps the caller's callback in a binder stub and
 * asks the service to register it.
 */
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import android.support.customtabs.ICustomTabsService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.customtabs.CallbackStub;

public class CustomTabsClient {

    public final ICustomTabsService service;
    public final ComponentName componentName;

    public CustomTabsClient(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public static String getPackageName(Context ctx) {
        PackageManager manager = ctx.getPackageManager();
        List packageNames = new ArrayList();
        // The activity that answers a VIEW of a bare http URI is taken as the default browser.
        Intent activityIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
        ResolveInfo defaultViewHandlerInfo = manager.resolveActivity(activityIntent, 0);
        if (defaultViewHandlerInfo != null) {
            String defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName;
            // The empty list is replaced by one holding only the default handler, so no other
            // installed browser is ever checked; with no default it stays empty and the loop below
            // finds nothing.
            ArrayList packagesSupportingCustomTabs = new ArrayList(packageNames.size() + 1);
            packagesSupportingCustomTabs.add(defaultViewHandlerPackageName);
            packageNames = packagesSupportingCustomTabs;
        }
        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
        Iterator iterator = packageNames.iterator();
        String packageName;
        while (iterator.hasNext()) {
            packageName = (String) iterator.next();
            serviceIntent.setPackage(packageName);
            if (manager.resolveService(serviceIntent, 0) != null) {
                return packageName;
            }
        }
        // From Android 11 on, package visibility rules can hide other apps unless the manifest
        // declares them, so a hint is logged before giving up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
        }

        return null;
    }

    public final CustomTabsSession newSession(CustomTabsCallback callbackStub) {
        CustomTabsSession customTabsSession = null;
        CallbackStub callback = new CallbackStub(callbackStub);

        // Null is returned both when the service declines the session and when the remote call
        // throws; the RemoteException is dropped, so callers cannot tell the two cases apart.
        try {
            if (this.service.newSession(callback)) {
                customTabsSession = new CustomTabsSession(this.service, callback, this.componentName);
            }
        } catch (RemoteException e) {
        }
        return customTabsSession;
    }
}
