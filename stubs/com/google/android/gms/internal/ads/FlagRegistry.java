// Stand-in for the ads SDK's internal flag registry: initialize(context) readies the flags for the
// app (with no server, they keep their defaults); INTERSTITIAL_LOAD_ON_BACKGROUND_EXECUTOR says
// whether an interstitial load goes to the background executor; START_BEFORE_INITIALIZATION
// whether a component may start before the SDK has.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class FlagRegistry {

    public static final Flag INTERSTITIAL_LOAD_ON_BACKGROUND_EXECUTOR = new Flag("interstitial_load_on_background_executor", Boolean.FALSE);

    public static final Flag START_BEFORE_INITIALIZATION = new Flag("start_before_initialization", Boolean.FALSE);

    private static Context appContext;

    private FlagRegistry() {
    }

    public static synchronized void initialize(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }
}
