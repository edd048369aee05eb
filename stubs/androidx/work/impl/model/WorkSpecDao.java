// Stand-in for WorkManager's WorkSpec data-access interface (obfuscated name p0.p_2).
package androidx.work.impl.model;

public interface WorkSpecDao {
}
