// Stand-in for WorkManager's WorkSpec table (obfuscated name p0.q_2, the data-access object):
// i(id) looks a WorkSpec up, null when there is none; insert adds one.
package p0;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class q_2 implements p_2 {
    private final Map<String, o_2> specs = new ConcurrentHashMap<>();

    public o_2 i(String id) {
        return specs.get(id);
    }

    public void insert(o_2 spec) {
        specs.put(spec.id, spec);
    }
}
