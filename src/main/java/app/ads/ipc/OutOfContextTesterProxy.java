/*
 * Asks a remote service for a tester. queryTester sends a wrapped object, a listener binder and a
 * fixed int as transaction 1, then reads a binder from the reply and turns it into an
 * IOutOfContextTester. A null binder yields null.
 */
package app.ads.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.internal.ads.Codecs;
import com.google.android.gms.internal.ads.OutOfContextTesterListener;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class OutOfContextTesterProxy extends BaseProxy {
    public OutOfContextTesterProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public final IOutOfContextTester queryTester(IObjectWrapper objectWrapper, OutOfContextTesterListener listener) {
        Parcel data = obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(data, objectWrapper);
        Codecs.writeStrongBinder(data, listener);
        data.writeInt(243799000);
        Parcel reply = transactAndReadException(data, 1);
        IBinder testerBinder = reply.readStrongBinder();
        IOutOfContextTester intentUtil;
        if (testerBinder == null) {
            intentUtil = null;
        } else {
            // queryLocalInterface returns an object only when this process holds an implementation
            // registered under that descriptor. That object is used directly, and any other binder
            // is wrapped in OutOfContextTesterBinder so its calls go across the process boundary.
            IInterface localInterface = testerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTester");
            if (localInterface instanceof IOutOfContextTester) {
                intentUtil = (IOutOfContextTester) localInterface;
            } else {
                intentUtil = new OutOfContextTesterBinder(testerBinder);
            }
        }
        reply.recycle();
        return intentUtil;
    }
}
