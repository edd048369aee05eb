/*
 * Binder proxy typed as IObjectWrapper. It passes the remote binder, the descriptor and the third
 * argument to ProxyBase unchanged.
 */
package app.wrapper;

import android.os.IBinder;

import binder.ProxyBase;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class ObjectWrapperProxy extends ProxyBase implements IObjectWrapper {
    public ObjectWrapperProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
