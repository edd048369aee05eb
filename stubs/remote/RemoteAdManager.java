// Stand-in for the ads SDK's remote banner manager interface: pause() pauses the banner's ad.
package remote;

import android.os.RemoteException;

public interface RemoteAdManager {
    void pause() throws RemoteException;
}
