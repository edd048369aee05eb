// Stand-in for the ads SDK's internal flag registry: a(context) readies the flags for the app
// (with no server, they keep their defaults); Aa says whether an interstitial load goes to the
// background executor; P4 whether a component may start before the SDK has.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Rb {

    public static final Flag Aa = new Flag("interstitial_load_on_background_executor", Boolean.FALSE);

    public static final Flag P4 = new Flag("start_before_initialization", Boolean.FALSE);

    private static Context appContext;

    private Rb() {
    }

    public static synchronized void a(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }
}
