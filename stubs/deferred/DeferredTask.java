// Stand-in for the ads SDK's deferred task: runDeferred() runs the work it was made with.
package deferred;

public final class DeferredTask {

    public final Runnable work;

    public DeferredTask(Runnable work) {
        this.work = work;
    }

    public void runDeferred() {
        work.run();
    }
}
