// Stand-in for an ads SDK start task (W7): a is the app context whose flags it readies.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class W7 {

    public final Context a;

    public W7(Context a) {
        this.a = a;
    }
}
