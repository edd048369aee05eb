// Stand-in for the ads SDK's flag source (vo): s holds its context.
package com.google.android.gms.internal.ads;

public final class vo {

    public final Zc s;

    public vo(Zc s) {
        this.s = s;
    }
}
