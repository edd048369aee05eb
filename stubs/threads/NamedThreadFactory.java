// Stand-in for the engine's thread factory of its asset-loading executor: daemon threads named
// after the executor. The int is the executor's kind; 1 is the asset loader.
package threads;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, kind == 1 ? "AssetManager" : "AsyncExecutor-" + kind);
        thread.setDaemon(true);
        return thread;
    }
}
