package app.search;

/**
 * Queued at the end of close; DismissSequence later calls onDismissed on the scene.
 */
public final class DismissTask implements Runnable {
    public final BaseScene scene;

    public DismissTask(BaseScene scene) {
        this.scene = scene;
    }

    @Override
    public final void run() {
        scene.backdrop.addAction(scene.new DismissSequence());
    }
}
