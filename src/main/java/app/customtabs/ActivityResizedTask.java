/*
 * Carries a resize report to a later run, which passes the stored height, width and extras to
 * stub.callback.onActivityResized.
 */
package app.customtabs;

import android.os.Bundle;

public final class ActivityResizedTask implements Runnable {

    public final CallbackStub stub;
    public final int height;
    public final int width;
    public final Bundle extras;

    /**
     * callbackId is kept as height and resultCode as width, and run passes them on in that order.
     */
    public ActivityResizedTask(CallbackStub stub, int callbackId, int resultCode, Bundle extras) {
        this.stub = stub;
        this.height = callbackId;
        this.width = resultCode;
        this.extras = extras;
    }

    @Override
    public final void run() {
        stub.callback.onActivityResized(this.height, this.width, this.extras);
    }
}
