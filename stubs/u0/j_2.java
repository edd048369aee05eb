// Stand-in for WorkManager's start/stop token (obfuscated name u0.j_2): names the work it starts.
package u0;

public final class j_2 {
    public final String workSpecId;

    public j_2(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
