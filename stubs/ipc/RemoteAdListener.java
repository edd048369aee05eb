// Stand-in for the ads SDK's remote ad listener interface (IAdListener): told when a load fails.
package ipc;

import android.os.RemoteException;

public interface RemoteAdListener {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
