// Stand-in for WorkManager's Processor (obfuscated name u0.w_2): E(token, extras) starts the named
// work once; it returns false when that work is already running.
package u0;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class w_2 {
    /** Running work by WorkSpec id, with the extras it was started with. */
    public final Map<String, h_2> running = new ConcurrentHashMap<>();

    public boolean E(j_2 token, h_2 extras) {
        return running.putIfAbsent(token.workSpecId, extras) == null;
    }
}
