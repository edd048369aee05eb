// Stand-in for the custom-tabs callback binder interface (ICustomTabsCallback) that a browser
// calls back on. Its calls are not known to the callers; a callback crosses as its binder.
package aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ITabsCallback extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";

    abstract class Stub extends Binder implements ITabsCallback {

        /** The local callback for a binder of this process, otherwise a proxy holding the binder. */
        public static ITabsCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ITabsCallback ? (ITabsCallback) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static final class Proxy implements ITabsCallback {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
