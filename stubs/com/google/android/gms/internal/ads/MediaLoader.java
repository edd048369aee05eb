// Stand-in for the ads SDK's media loader slots (y20): b the running load, c its callback.
package com.google.android.gms.internal.ads;

public final class MediaLoader {

    public Object currentLoad;
    public Object callback;
}
