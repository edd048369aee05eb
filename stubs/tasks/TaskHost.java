// Stand-in for Play services' Tasks completion holder: the failure listener a finished task is
// handed to, guarded by lock.
package tasks;

public final class TaskHost {

    public final Object lock = new Object();
    public TaskListener listener;

    public TaskHost(TaskListener listener) {
        this.listener = listener;
    }
}
