// Stand-in for the ads SDK's binder stub base: binder.StubBase that checks the interface token of
// each incoming call and hands it to dispatchTransaction, which returns false for a code it does
// not know.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.RemoteException;

import binder.StubBase;

public abstract class BaseStub extends StubBase {

    public BaseStub(String descriptor) {
        super(descriptor);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply);
    }
}
