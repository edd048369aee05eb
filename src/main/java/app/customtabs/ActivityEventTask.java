package app.customtabs;

import android.os.Bundle;

/**
 * Holds the arguments of one activity event so it can be forwarded later. The Bundle is kept, not
 * copied.
 */
public final class ActivityEventTask implements Runnable {

    public final CallbackStub stub;
    public final int callbackId;
    public final int resultCode;
    public final Bundle extras;

    public ActivityEventTask(CallbackStub stub, int callbackId, int resultCode, Bundle extras) {
        this.stub = stub;
        this.callbackId = callbackId;
        this.resultCode = resultCode;
        this.extras = extras;
    }

    @Override
    public final void run() {
        stub.service.onActivityEvent(this.callbackId, this.resultCode, this.extras);
    }
}
