// Stand-in for the ads SDK's unbind task: connection is the connection it closes.
package com.google.android.gms.internal.ads;

public final class UnbindTask {

    public final AdServiceConnection connection;

    public UnbindTask(AdServiceConnection a) {
        this.connection = a;
    }
}
