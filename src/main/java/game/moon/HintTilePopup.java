package game.moon;

import app.intro.MoonWordConnectGameScreen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

/**
 * The finger-reveal overlay: it covers the screen while the player picks the tile to open, with
 * the board raised above it. It fades in when the finger booster is used and fades out when a
 * tile is picked or it is closed; after the fade-out it leaves the stage and the scene stack,
 * finger mode ends and input comes back.
 */
public final class HintTilePopup extends Group implements app.input.BackHandler {
    public AlphaAction fadeIn;
    public RunnableAction fadeInRunnable;
    public ParallelAction fadeInSequence;
    public Runnable afterFadeIn;
    public AlphaAction fadeOut;
    public RunnableAction fadeOutRunnable;
    public ParallelAction fadeOutSequence;
    public Runnable afterFadeOut;
    public BoardScreen board;
    public MoonWordConnectGameScreen screen;
    /** Runs once the overlay is gone (the picked tile's reveal). */
    public Runnable pending;

    public HintTilePopup(float width, float height) {
        setSize(width, height);
    }

    /** Fades the overlay out, then runs task. */
    public void runWhenIdle(Runnable task) {
        pending = task;
        hide();
    }

    public void hide() {
        fadeOut.reset();
        fadeOutRunnable.reset();
        fadeOutSequence.reset();
        fadeOutRunnable.runnable = afterFadeOut;
        fadeOutSequence.addAction(fadeOut);
        fadeOutSequence.addAction(fadeOutRunnable);
        addAction(fadeOutSequence);
    }

    @Override
    public boolean onBackPressed() {
        screen.stage.root.touchable = Touchable.disabled;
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
            popup.screen.stage.root.touchable = Touchable.enabled;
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
            popup.remove();
            popup.visible = false;
            popup.screen.sceneStack.remove(popup);
            popup.board.revealing = false;
            popup.screen.stage.root.touchable = Touchable.enabled;
            Runnable task = popup.pending;
            popup.pending = null;
            if (task != null) {
                task.run();
            }
        }
    }
}
