// Stand-in for the Play services binder stub base: a Binder that registers itself as the local
// interface under its descriptor, so a caller in the same process gets the object itself.
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class StubBase extends Binder implements IInterface {

    /** A subclass that passes no descriptor registers its interface itself. */
    public StubBase() {
    }

    public StubBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
