// Stand-in for the ads SDK's internal Handler base: every message is dispatched through
// dispatchMessageInternal(...), which subclasses wrap.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class BaseHandler extends Handler {

    public BaseHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void dispatchMessage(Message message) {
        dispatchMessageInternal(message);
    }

    public void dispatchMessageInternal(Message message) {
        super.dispatchMessage(message);
    }
}
