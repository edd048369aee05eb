// Stand-in for WorkManager's Processor: startWork(token, extras) starts the named
// work once; it returns false when that work is already running.
package androidx.work.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import androidx.work.RuntimeExtras;

public final class Processor {
    /** Running work by WorkSpec id, with the extras it was started with. */
    public final Map<String, RuntimeExtras> running = new ConcurrentHashMap<>();

    public boolean startWork(StartStopToken token, RuntimeExtras extras) {
        return running.putIfAbsent(token.workSpecId, extras) == null;
    }
}
