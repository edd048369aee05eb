// Stand-in for an ads SDK task (EA) that holds the component (a) to start.
package com.google.android.gms.internal.ads;

public final class EA {

    public final FJ a;

    public EA(FJ a) {
        this.a = a;
    }
}
