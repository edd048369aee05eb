// Stand-in for the custom-tabs callback base class (CustomTabsCallback): the app overrides the
// events it wants; the others are ignored.
package androidx.browser.customtabs;

import android.net.Uri;
import android.os.Bundle;

public class CustomTabsCallback {

    public void onRelationshipValidationResult(int result, Uri uri, boolean verified, Bundle extras) {
    }

    public void onActivityResized(int callbackId, int resultCode, Bundle extras) {
    }

    public void deliver(Bundle extras) {
    }
}
