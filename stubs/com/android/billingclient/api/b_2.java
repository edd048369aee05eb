// Stand-in for Play Billing's table of ready-made BillingResults (obfuscated name b_2). The code
// names k (client not ready) and f (invalid product type); the others are the stand-in's own.
package com.android.billingclient.api;

public final class b_2 {

    public static final a_2 OK = new a_2(0, "");
    public static final a_2 USER_CANCELED = new a_2(1, "User canceled.");
    public static final a_2 ITEM_UNAVAILABLE = new a_2(4, "Item is not available for purchase.");
    public static final a_2 ERROR = new a_2(6, "Internal error.");
    public static final a_2 SERVICE_TIMEOUT = new a_2(-3, "Service timed out.");
    public static final a_2 k = new a_2(-1, "Service connection is disconnected.");
    public static final a_2 f = new a_2(5, "Invalid product type.");

    private b_2() {
    }
}
