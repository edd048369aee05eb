// Stand-in for WorkManager's constraints tracker that the foreground dispatcher feeds: c(specs)
// replaces the set of WorkSpecs whose constraints it watches.
package androidx.work.impl.foreground;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import p0.o_2;

public final class ConstraintsTracker {
    public final List<o_2> tracked = new ArrayList<>();

    public void c(Collection<o_2> specs) {
        synchronized (tracked) {
            tracked.clear();
            tracked.addAll(specs);
        }
    }
}
