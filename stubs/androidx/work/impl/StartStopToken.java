// Stand-in for WorkManager's start/stop token: names the work it starts.
package androidx.work.impl;

public final class StartStopToken {
    public final String workSpecId;

    public StartStopToken(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
