// Stand-in for WorkManager's start/stop token (obfuscated name u0.j_2): names the work it starts.
package androidx.work.impl;

public final class StartStopToken {
    public final String workSpecId;

    public StartStopToken(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
