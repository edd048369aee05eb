/*
 * Client side of the advertising ID service: each call writes the interface token, sends one
 * numbered transaction through BinderProxy.transact, reads one reply value and recycles the reply.
 * transact already recycles the request parcel.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends BinderProxy implements AdvertisingIdService {

  public AdvertisingIdServiceProxy(IBinder binder) {
    super(binder);
  }

  @Override
  public String getId() throws RemoteException {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    // Transaction 1 carries only the token, and its reply holds the ID string.
    Parcel reply = transact(data, 1);
    String id = reply.readString();
    reply.recycle();
    return id;
  }

  @Override
  public boolean isLimitAdTrackingEnabled() throws RemoteException {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    // A single int argument of 1 follows the token; a nonzero int in the reply means true.
    data.writeInt(1);
    Parcel reply = transact(data, 2);
    boolean enabled = reply.readInt() != 0;
    reply.recycle();
    return enabled;
  }

  @Override
  public boolean isLimitTrackingOptedOut() throws RemoteException {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    // Transaction 6 carries only the token; a nonzero reply int means true.
    Parcel reply = transact(data, 6);
    boolean optedOut = reply.readInt() != 0;
    reply.recycle();
    return optedOut;
  }
}
