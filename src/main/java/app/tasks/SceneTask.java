package app.tasks;

import app.search.BaseScene;

/**
 * A step of a popup's animation run as an action's runnable; the kind says which. Kind 4: the
 * opening animation has ended, so the popup fills itself (onOpened).
 */
public final class SceneTask implements Runnable {
    public final int kind;
    public final BaseScene scene;

    public SceneTask(int kind, BaseScene scene) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public void run() {
        if (kind == 4) {
            scene.onOpened();
        }
    }
}
