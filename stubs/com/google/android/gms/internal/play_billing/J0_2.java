// Stand-in for Play Billing's internal logger (obfuscated name J0_2): f(tag, message) warns.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class J0_2 {

    private J0_2() {
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
