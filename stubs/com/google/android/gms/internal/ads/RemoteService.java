// Stand-in for an ads SDK internal interface to the ads service process: call(code) is a remote
// call, which has no service to reach here, so it does nothing.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class RemoteService {
    public void call(int code) throws RemoteException {
    }
}
