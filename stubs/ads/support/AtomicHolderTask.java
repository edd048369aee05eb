// Stand-in for the consent SDK's merged holder task as TaskRunnable registers it (kind 5): when it
// runs, the callback kept in its reference is taken out and run, once.
package ads.support;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHolderTask implements Runnable {

    public final int kind;
    public final AtomicReference<?> reference;

    public AtomicHolderTask(int kind, AtomicReference<?> reference) {
        this.kind = kind;
        this.reference = reference;
    }

    @Override
    public void run() {
        Object held = reference.getAndSet(null);
        if (held instanceof Runnable) {
            ((Runnable) held).run();
        }
    }
}
