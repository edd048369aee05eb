// Stand-in for the ads SDK's context holder: context is the app context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context a) {
        this.context = a;
    }
}
