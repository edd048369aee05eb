// Stand-in for an ads SDK internal flag: a named setting and its value (the default, as no server
// sends others). INTERSTITIAL_BACKGROUND_LOADING: whether the ads SDK may load interstitials off
// the main thread.
package com.google.android.gms.internal.ads;

public final class Flag {

    public static final Flag INTERSTITIAL_BACKGROUND_LOADING = new Flag("interstitial_background_loading", Boolean.FALSE);

    public final String key;
    public final Object defaultValue;

    public Flag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return defaultValue;
    }
}
