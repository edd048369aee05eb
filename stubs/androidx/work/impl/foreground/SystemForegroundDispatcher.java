// Stand-in for WorkManager's foreground dispatcher: under lock mLock it keeps the
// constrained WorkSpecs of foreground work by id (mWorkSpecById), as a set (mTrackedWorkSpecs),
// and the tracker (mConstraintsTracker) they are
// handed to.
package androidx.work.impl.foreground;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.constraints.WorkConstraintsTracker;

public final class SystemForegroundDispatcher {
    public final Object mLock = new Object();
    public final Map<String, WorkSpec> mWorkSpecById = new HashMap<>();
    public final Set<WorkSpec> mTrackedWorkSpecs = new LinkedHashSet<>();
    public final WorkConstraintsTracker mConstraintsTracker = new WorkConstraintsTracker();
}
