// Stand-in for the engine's Disposable as app.task.TaskExecutor implements it: shutdown() releases
// the runner's thread.
package runtime;

public interface TaskRunner {
    void shutdown();
}
