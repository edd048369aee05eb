// Stand-in for the ads SDK's runtime state (Vb): o is the current one, j says the SDK has started.
package com.google.android.gms.internal.ads;

public final class Vb {

    public static final Vb o = new Vb();

    public boolean j;
}
