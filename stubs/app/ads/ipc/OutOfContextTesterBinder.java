// Stand-in for the ads SDK's proxy of a remote out-of-context tester (IOutOfContextTester).
package app.ads.ipc;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public final class OutOfContextTesterBinder extends BaseProxy implements IOutOfContextTester {

    public OutOfContextTesterBinder(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }
}
