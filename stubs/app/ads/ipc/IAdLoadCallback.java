// Stand-in for the ads SDK's ad-load callback binder interface (IAdLoadCallback): the load
// succeeded, or failed with an error parcel.
package app.ads.ipc;

import android.os.IInterface;

public interface IAdLoadCallback extends IInterface {
    void onLoaded();

    void onLoadResult(AdErrorParcel error);
}
