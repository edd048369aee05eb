// Stand-in for the ads SDK's unbind task (pM): a is the connection it closes.
package com.google.android.gms.internal.ads;

public final class pM {

    public final qM a;

    public pM(qM a) {
        this.a = a;
    }
}
