// Stand-in for an ads SDK start task: context is the app context whose flags it readies.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class FlagInitTask {

    public final Context context;

    public FlagInitTask(Context a) {
        this.context = a;
    }
}
