// Stand-in for WorkManager's WorkSpec (obfuscated name p0.o_2): a unit of work by id; b() tells
// whether it runs under constraints (network, charging, ...).
package p0;

public final class o_2 {
    public final String id;
    public final boolean constrained;

    public o_2(String id, boolean constrained) {
        this.id = id;
        this.constrained = constrained;
    }

    public boolean b() {
        return constrained;
    }
}
