// Stand-in for the ads SDK's report helpers (O_2): j(source, type) starts an event.
package com.google.android.gms.internal.ads;

public final class O_2 {

    private O_2() {
    }

    public static SI j(Object source, int type) {
        return new SI(source, type);
    }
}
