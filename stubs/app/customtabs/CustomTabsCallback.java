// Stand-in for the custom-tabs callback base class (CustomTabsCallback): the app overrides the
// events it wants; the others are ignored.
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;

public class CustomTabsCallback {

    public void onNavigation(int result, Uri uri, boolean verified, Bundle extras) {
    }

    public void onActivityEvent(int callbackId, int resultCode, Bundle extras) {
    }

    public void deliver(Bundle extras) {
    }
}
