// Stand-in for the ads SDK's context holder (Zc): a is the app context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Zc {

    public final Context a;

    public Zc(Context a) {
        this.a = a;
    }
}
