// Stand-in for the ads SDK's internal MobileAds singleton: the request configuration (test
// devices) and, once Mobile Ads is initialized, the ads service (which keeps the app's mute
// state).
package app.ads.ipc;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;

public final class MobileAdsManager {

    private static final MobileAdsManager instance = new MobileAdsManager();

    public final Object lock = new Object();
    public RequestConfiguration testConfig = new RequestConfiguration(new ArrayList<>());
    public Service service;

    private MobileAdsManager() {
    }

    public static MobileAdsManager getInstance() {
        return instance;
    }

    public static final class Service {

        public boolean appMuted;

        public void setAppMuted(boolean muted) throws android.os.RemoteException {
            appMuted = muted;
        }
    }
}
