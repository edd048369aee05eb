// Stand-in for the ads SDK's listener interface that OutOfContextTesterProxy sends along
// as a binder; its calls are not known to the callers.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface OutOfContextTesterListener extends IInterface {
}
