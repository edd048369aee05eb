// Stand-in for a finished Play services Task: the exception it failed with, if any.
package tasks;

public final class TaskResult {

    private final Exception exception;

    public TaskResult(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }
}
