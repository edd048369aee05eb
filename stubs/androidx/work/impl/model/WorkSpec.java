// Stand-in for WorkManager's WorkSpec (obfuscated name p0.o_2): a unit of work by id; b() tells
// whether it runs under constraints (network, charging, ...).
package androidx.work.impl.model;

public final class WorkSpec {
    public final String id;
    public final boolean constrained;

    public WorkSpec(String id, boolean constrained) {
        this.id = id;
        this.constrained = constrained;
    }

    public boolean hasConstraints() {
        return constrained;
    }
}
