// Stand-in for WorkManager's database: n() gives its WorkSpec table.
package androidx.work.impl;

import p0.p_2;
import p0.q_2;

public final class WorkDatabase {
    private final q_2 workSpecs = new q_2();

    public p_2 n() {
        return workSpecs;
    }
}
