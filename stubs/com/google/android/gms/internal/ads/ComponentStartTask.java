// Stand-in for an ads SDK task that holds the component to start.
package com.google.android.gms.internal.ads;

public final class ComponentStartTask {

    public final WorkComponent component;

    public ComponentStartTask(WorkComponent a) {
        this.component = a;
    }
}
