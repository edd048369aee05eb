// Stand-in for the ads SDK's media loader slots: currentLoad the running load, callback its
// callback.
package com.google.android.gms.internal.ads;

public final class MediaLoader {

    public Object currentLoad;
    public Object callback;
}
