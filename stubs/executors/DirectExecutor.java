// Stand-in for the SDKs' direct executor: runs each task at once on the calling thread.
package executors;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
