// Stand-in for an ads SDK internal flag: a named setting and its value (the default, as no server
// sends others). Fc.i: whether the ads SDK may load interstitials off the main thread.
package com.google.android.gms.internal.ads;

public final class Fc {

    public static final Fc i = new Fc("interstitial_background_loading", Boolean.FALSE);

    public final String key;
    public final Object defaultValue;

    public Fc(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object c() {
        return defaultValue;
    }
}
