// Stand-in for the ads SDK's flag source: contextHolder holds its context.
package com.google.android.gms.internal.ads;

public final class FlagSource {

    public final ContextHolder contextHolder;

    public FlagSource(ContextHolder s) {
        this.contextHolder = s;
    }
}
