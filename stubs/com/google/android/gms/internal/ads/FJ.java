// Stand-in for an ads SDK component (FJ) that starts its work with b().
package com.google.android.gms.internal.ads;

public class FJ extends JJ {

    public final Runnable work;

    public FJ(Runnable work) {
        this.work = work;
    }

    public void b() {
        work.run();
    }
}
