// Stand-in for WorkManager's WorkSpec table (the data-access object):
// getWorkSpec(id) looks a WorkSpec up, null when there is none; insert adds one.
package androidx.work.impl.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WorkSpecDao_Impl implements WorkSpecDao {
    private final Map<String, WorkSpec> specs = new ConcurrentHashMap<>();

    public WorkSpec getWorkSpec(String id) {
        return specs.get(id);
    }

    public void insert(WorkSpec spec) {
        specs.put(spec.id, spec);
    }
}
