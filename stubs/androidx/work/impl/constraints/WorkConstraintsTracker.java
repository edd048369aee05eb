// Stand-in for WorkManager's constraints tracker that the foreground dispatcher feeds: replace(specs)
// replaces the set of WorkSpecs whose constraints it watches.
package androidx.work.impl.constraints;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.work.impl.model.WorkSpec;

public final class WorkConstraintsTracker {
    public final List<WorkSpec> tracked = new ArrayList<>();

    public void replace(Collection<WorkSpec> specs) {
        synchronized (tracked) {
            tracked.clear();
            tracked.addAll(specs);
        }
    }
}
