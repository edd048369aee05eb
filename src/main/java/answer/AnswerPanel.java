package answer;

import com.badlogic.gdx.scenes.scene2d.actions.SizeToAction;
import game.pool.TilePools;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * The answer panel above the wheel: the letters selected so far on a background that grows and
 * shrinks with the word. After a word is given it is marked cleared and faded out; the next
 * letter then starts a new word. A rejected word shakes it (shaking, shakeDistance, and
 * shakeCallback when the shake ends).
 */
public class AnswerPanel extends Group {
    public Array<LetterTile> letters;
    /** Set when the word shown is finished: the next letter starts a new word. */
    public boolean cleared;
    /** Space left and right of the letters (the background's end width). */
    public float gap;
    /** Seconds a letter takes to pop in and the panel to fade. */
    public float duration;
    public Image background;
    public BitmapFont font;
    public Label.LabelStyle labelStyle;
    public Color highlightColor;
    public boolean settled;
    public SizeToAction resizeAction;
    public Runnable clearTask;
    public boolean shaking;
    public float shakeDistance;
    /** Waits for the shake to end (see scheduleAction). */
    public Runnable pendingAction;
    /** Runs when a shake ends: the panel fades out, then the action waiting for it runs. */
    public final Runnable shakeCallback = new Runnable() {
        @Override
        public void run() {
            shaking = false;
            fadeTo(0);
            Runnable action = pendingAction;
            pendingAction = null;
            if (action != null) {
                action.run();
            }
        }
    };

    /**
     * Runs the action once the panel has stopped shaking (at once when it is not shaking); null
     * drops the action still waiting.
     */
    public void scheduleAction(Runnable action) {
        if (action != null && !shaking) {
            action.run();
        } else {
            pendingAction = action;
        }
    }

    /** Fades to alpha over the duration; at alpha 0 the letters are then taken away. */
    public void fadeTo(float alpha) {
        clearActions();
        AlphaAction fade = new AlphaAction();
        fade.end = alpha;
        fade.duration = duration;
        if (alpha == 0 && clearTask != null) {
            RunnableAction clear = new RunnableAction();
            clear.runnable = clearTask;
            addAction(new SequenceAction(fade, clear));
        } else {
            addAction(fade);
        }
    }

    @Override
    public void setHeight(float height) {
        super.setHeight(height);
        shakeDistance = height * 0.1f;
    }

    /** Takes the letters of a cleared word off the panel and back to their pool. */
    public static final class ClearTask implements Runnable {
        public final AnswerPanel panel;

        public ClearTask(AnswerPanel panel) {
            this.panel = panel;
        }

        @Override
        public void run() {
            if (!panel.cleared) {
                return;
            }
            for (LetterTile tile : panel.letters) {
                TilePools.letterTiles.free(tile);
            }
            panel.letters.clear();
            panel.background.clearActions();
            panel.background.setWidth(2 * panel.gap);
            panel.cleared = false;
        }
    }
}
