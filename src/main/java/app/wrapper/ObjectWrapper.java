package app.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import binder.StubBase;

public interface ObjectWrapper extends IInterface {

    abstract class ObjectWrapperStub extends StubBase implements ObjectWrapper {

        /**
         * Returns null for a null binder, the local object when the binder lives in this process,
         * and otherwise a proxy. The descriptor must match the one the stub side registers.
         */
        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (localInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) localInterface;
            }
            return new ObjectWrapperProxy(binder, "com.google.android.gms.dynamic.IObjectWrapper", 1);
        }

        public ObjectWrapperStub(String descriptor) {
            super(descriptor);
        }
    }
}
