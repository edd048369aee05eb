// Stand-in for WorkManager's WorkSpec data-access interface.
package androidx.work.impl.model;

public interface WorkSpecDao {
}
