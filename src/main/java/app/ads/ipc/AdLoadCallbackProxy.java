package app.ads.ipc;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.O8;
import com.google.android.gms.internal.ads.Q8;

/**
 * Client side of the load callback. Code 1 is onLoaded with an empty request, and code 2 carries
 * the error parcel; AdLoadCallbackStub must dispatch on the same codes.
 */
public final class AdLoadCallbackProxy extends O8 implements AdLoadCallback {
    public AdLoadCallbackProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    @Override
    public final void onLoadResult(AdErrorParcel adErrorParcel) {
        Parcel data = B();
        Q8.c(data, adErrorParcel);
        j0(data, 2);
    }

    @Override
    public final void onLoaded() {
        j0(B(), 1);
    }
}
