package app.search;

/**
 * Queued at the end of close; ShowSequence later calls onDismissed on the scene.
 */
public final class ShowTransitionTask implements Runnable {
    public final BaseScene scene;

    public ShowTransitionTask(BaseScene scene) {
        this.scene = scene;
    }

    @Override
    public final void run() {
        scene.contentLayer.A(scene.new ShowSequence());
    }
}
