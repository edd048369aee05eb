// Stand-in for the ads SDK's binder proxy base: binder.ProxyBase with the three calls its proxies
// make. obtainAndWriteInterfaceToken() starts a request with the interface token,
// transactAndReadException() sends it and returns the reply (the caller recycles it),
// transactAndReadExceptionReturnVoid() sends it and drops the reply. A failed remote call is
// rethrown unchecked, as the proxies declare no RemoteException.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ProxyBase;

public class BaseProxy extends ProxyBase {

    public BaseProxy(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }

    public final Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel transactAndReadException(Parcel data, int code) {
        try {
            return transact(data, code);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void transactAndReadExceptionReturnVoid(Parcel data, int code) {
        transactAndReadException(data, code).recycle();
    }
}
