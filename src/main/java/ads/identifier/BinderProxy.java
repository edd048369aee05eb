/*
 * Wraps a remote IBinder and performs synchronous transactions on it, recycling parcels as each
 * call ends.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {

  public final IBinder remote;

  public BinderProxy(IBinder remote) {
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  /**
   * Flags 0 make the call wait for a reply, and readException rethrows any exception the remote
   * side wrote. The request is always recycled, while the reply is recycled here only on a
   * RuntimeException; otherwise the caller owns it and must recycle it after reading.
   */
  public final Parcel transact(Parcel data, int id) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(id, data, reply, 0);
      reply.readException();
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      data.recycle();
    }
    return reply;
  }
}
