// Stand-in for the shrunk ads SDK listener interface (zg) that OutOfContextTesterProxy sends along
// as a binder; its calls are not known to the callers.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface OutOfContextTesterListener extends IInterface {
}
