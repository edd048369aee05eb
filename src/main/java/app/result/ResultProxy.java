/*
 * Binder proxy that only forwards its binder, descriptor and version to ProxyBase.
 */
package app.result;

import android.os.IBinder;

import binder.ProxyBase;

public final class ResultProxy extends ProxyBase {

    public ResultProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
