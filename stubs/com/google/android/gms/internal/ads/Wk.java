// Stand-in for Play Billing's ConsumeParams (the shrinker merged it into the ads package under the
// name Wk): j = the token of the purchase to consume.
package com.google.android.gms.internal.ads;

public final class Wk {

    public String j;
}
