// Stand-in for Play Billing's internal empty-result holder (obfuscated name l0_2): n = the empty
// purchase list handed on when purchases can't be queried.
package com.google.android.gms.internal.play_billing;

public final class l0_2 {

    @SuppressWarnings("rawtypes")
    public static final O_2 n = S_2.k;

    private l0_2() {
    }
}
