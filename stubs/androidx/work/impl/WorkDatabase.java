// Stand-in for WorkManager's database: workSpecDao() gives its WorkSpec table.
package androidx.work.impl;

import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class WorkDatabase {
    private final WorkSpecDao_Impl workSpecs = new WorkSpecDao_Impl();

    public WorkSpecDao workSpecDao() {
        return workSpecs;
    }
}
