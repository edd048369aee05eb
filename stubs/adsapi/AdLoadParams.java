// Stand-in for the ads SDK's internal ad loader parameters: the context and the loading service a
// request is sent to.
package adsapi;

import android.content.Context;
import android.os.RemoteException;

public final class AdLoadParams {

    public final Context context;
    public final Service service;

    public AdLoadParams(Context context, Service service) {
        this.context = context;
        this.service = service;
    }

    public interface Service {
        void loadAd(Object request) throws RemoteException;
    }
}
