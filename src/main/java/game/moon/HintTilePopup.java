package game.moon;

import app.intro.MoonWordConnectGameScreen;

/**
 * The finger-reveal overlay: it covers the screen while the player picks the tile to open, with
 * the board raised above it. It fades in when the finger booster is used and fades out when a
 * tile is picked or it is closed; after the fade-out it leaves the stage and the scene stack,
 * finger mode ends and input comes back.
 */
public final class HintTilePopup extends U0.e_2 implements app.input.BackHandler {
    public V0.a_2 fadeIn;
    public V0.n_2 fadeInRunnable;
    public V0.i_2 fadeInSequence;
    public Runnable afterFadeIn;
    public V0.a_2 fadeOut;
    public V0.n_2 fadeOutRunnable;
    public V0.i_2 fadeOutSequence;
    public Runnable afterFadeOut;
    public BoardScreen board;
    public MoonWordConnectGameScreen screen;
    /** Runs once the overlay is gone (the picked tile's reveal). */
    public Runnable pending;

    public HintTilePopup(float width, float height) {
        a0(width, height);
    }

    /** Fades the overlay out, then runs task. */
    public void runWhenIdle(Runnable task) {
        pending = task;
        hide();
    }

    public void hide() {
        fadeOut.y();
        fadeOutRunnable.y();
        fadeOutSequence.y();
        fadeOutRunnable.m = afterFadeOut;
        fadeOutSequence.e(fadeOut);
        fadeOutSequence.e(fadeOutRunnable);
        A(fadeOutSequence);
    }

    @Override
    public boolean onBackPressed() {
        screen.stage.m.p = U0.i_2.disabled;
        hide();
        return true;
    }

    /** After the fade-in: the overlay is up and the player may pick a tile. */
    public static final class Closer implements Runnable {
        public final HintTilePopup popup;

        public Closer(HintTilePopup popup) {
            this.popup = popup;
        }

        @Override
        public void run() {
            popup.screen.stage.m.p = U0.i_2.enabled;
        }
    }

    /** After the fade-out: the overlay leaves, finger mode ends, input comes back. */
    public static final class Opener implements Runnable {
        public final HintTilePopup popup;

        public Opener(HintTilePopup popup) {
            this.popup = popup;
        }

        @Override
        public void run() {
            popup.R();
            popup.q = false;
            popup.screen.sceneStack.remove(popup);
            popup.board.revealing = false;
            popup.screen.stage.m.p = U0.i_2.enabled;
            Runnable task = popup.pending;
            popup.pending = null;
            if (task != null) {
                task.run();
            }
        }
    }
}
