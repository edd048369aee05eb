// Stand-in for the ads SDK's runtime state: current is the current one, started says the SDK has
// started.
package com.google.android.gms.internal.ads;

public final class RuntimeState {

    public static final RuntimeState current = new RuntimeState();

    public boolean started;
}
