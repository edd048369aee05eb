/*
 * Sends load callbacks across a binder: onLoaded sends transaction 1 with only the interface
 * token, and onLoadResult sends transaction 2 with the error parcel written after it.
 * AdLoadCallbackStub dispatches these same codes.
 */
package app.ads.ipc;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.internal.ads.Codecs;

public final class AdLoadCallbackProxy extends BaseProxy implements IAdLoadCallback {
    public AdLoadCallbackProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    @Override
    public final void onLoadResult(AdErrorParcel adErrorParcel) {
        Parcel data = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(data, adErrorParcel);
        transactAndReadExceptionReturnVoid(data, 2);
    }

    @Override
    public final void onLoaded() {
        transactAndReadExceptionReturnVoid(obtainAndWriteInterfaceToken(), 1);
    }
}
