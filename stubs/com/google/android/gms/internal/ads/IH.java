// Stand-in for the ads SDK's ad configuration (IH): R is the load timeout in seconds.
package com.google.android.gms.internal.ads;

public final class IH {

    public final long R;

    public IH(long R) {
        this.R = R;
    }
}
