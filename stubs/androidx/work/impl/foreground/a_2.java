// Stand-in for WorkManager's foreground dispatcher (obfuscated name a_2): under lock l it keeps the
// constrained WorkSpecs of foreground work by id (o), as a set (p), and the tracker (q) they are
// handed to.
package androidx.work.impl.foreground;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import p0.o_2;

public final class a_2 {
    public final Object l = new Object();
    public final Map<String, o_2> o = new HashMap<>();
    public final Set<o_2> p = new LinkedHashSet<>();
    public final ConstraintsTracker q = new ConstraintsTracker();
}
