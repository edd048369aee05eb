package app.customtabs;

import android.net.Uri;
import android.os.Bundle;

/**
 * Holds the arguments of one navigation callback so it can run later. The Bundle is kept as the
 * same instance.
 */
public final class NavigationTask implements Runnable {
    public final CallbackStub stub;
    public final int resultCode;
    public final Uri uri;
    public final boolean flag;
    public final Bundle extras;
    public NavigationTask(CallbackStub stub, int resultCode, Uri uri, boolean flag, Bundle extras) {
        this.stub = stub;
        this.resultCode = resultCode;
        this.uri = uri;
        this.flag = flag;
        this.extras = extras;
    }
    @Override
    public final void run() {
        stub.service.onNavigation(this.resultCode, this.uri, this.flag, this.extras);
    }
}
