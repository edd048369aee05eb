/*
 * Reruns animateWordIntro for its controller; queued after the last tile's pulse, it repeats the
 * intro.
 */
package ads.dispatch;

public final class BoardRefresher implements Runnable {

    public final LevelController controller;

    public BoardRefresher(LevelController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        LevelController.animateWordIntro(controller);
    }

}
