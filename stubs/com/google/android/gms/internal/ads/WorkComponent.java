// Stand-in for an ads SDK component that starts its work with start().
package com.google.android.gms.internal.ads;

public class WorkComponent extends BaseComponent {

    public final Runnable work;

    public WorkComponent(Runnable work) {
        this.work = work;
    }

    public void start() {
        work.run();
    }
}
