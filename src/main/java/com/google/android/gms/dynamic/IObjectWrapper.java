/*
 * Binds an IBinder to IObjectWrapper. asInterface gives null for a null binder, and the local
 * object when the binder answers the descriptor in this process. In any other case it gives a
 * proxy built with the same descriptor.
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import binder.StubBase;
import app.wrapper.ObjectWrapperProxy;

public interface IObjectWrapper extends IInterface {

    abstract class Stub extends StubBase implements IObjectWrapper {

        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (localInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) localInterface;
            }
            // The binder has no local object of this type, so calls go through the proxy.
            return new ObjectWrapperProxy(binder, "com.google.android.gms.dynamic.IObjectWrapper", 1);
        }

        public Stub(String descriptor) {
            super(descriptor);
        }
    }
}
