// Stand-in for WorkManager's WorkSpec: a unit of work by id; hasConstraints() tells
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
