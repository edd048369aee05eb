/*
 * Receives load callback transactions and forwards them to the abstract IAdLoadCallback methods
 * that a subclass implements. Code 1 calls onLoaded, and code 2 decodes an AdErrorParcel and calls
 * onLoadResult. Both then write a no-exception reply.
 */
package app.ads.ipc;

import android.os.Parcel;

import com.google.android.gms.internal.ads.BaseStub;
import com.google.android.gms.internal.ads.Codecs;

public abstract class AdLoadCallbackStub extends BaseStub implements IAdLoadCallback {
    public AdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code == 1) {
            onLoaded();
        } else if (code != 2) {
            // Any other code is not handled here: false is returned and nothing is written to the
            // reply.
            return false;
        } else {
            AdErrorParcel adErrorParcel = (AdErrorParcel) Codecs.createParcelable(parcel, AdErrorParcel.CREATOR);
            // Checks that no unread data remains after the error parcel, before the callback runs.
            Codecs.enforceNoDataAvail(parcel);
            onLoadResult(adErrorParcel);
        }
        reply.writeNoException();
        return true;
    }
}
