package game.ui;

import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;

/**
 * Group whose image is faded by {@link ShowAction}; afterwards {@link HideAction}
 * removes the group.
 */
public final class AnimatedPanel extends Group {
    public Group container;

    public AlphaAction fadeAction;
    public ShowAction show;
    public HideAction hide;
    public SequenceAction sequence;
    public RunnableAction delayAction;
    public DelayAction hideAction;
    public SequenceAction sequenceAction;
    public Image actionTarget;
    public AlphaAction tween;
    public RunnableAction fadeIn;
    public MoveToAction animation;

    /**
     * Reuses tween, fadeIn and sequence after calling y() on them. It then runs the tween,
     * followed by fadeIn, whose runnable is panel.hide.
     */
    public static final class ShowAction implements Runnable {
        public final AnimatedPanel panel;

        public ShowAction(AnimatedPanel panel) {
            this.panel = panel;
        }

        @Override
        public final void run() {
            if (panel.tween == null) {
                panel.tween = new AlphaAction();
            } else {
                panel.tween.reset();
            }

            panel.tween.end = 0.0F;
            panel.tween.duration = 0.2F;

            if (panel.fadeIn == null) {
                panel.fadeIn = new RunnableAction();
            } else {
                panel.fadeIn.reset();
            }

            // hide must be set before this runs.
            panel.fadeIn.runnable = panel.hide;
            if (panel.sequence == null) {
                panel.sequence = new SequenceAction();
            } else {
                panel.sequence.reset();
            }

            panel.sequence.addAction(panel.tween);
            panel.sequence.addAction(panel.fadeIn);
            // actionTarget must be set, or this call throws.
            panel.actionTarget.addAction(panel.sequence);
        }
    }

    public static final class HideAction implements Runnable {
        public final AnimatedPanel panel;

        public HideAction(AnimatedPanel panel) {
            this.panel = panel;
        }

        @Override
        public final void run() {
            panel.remove();
        }
    }
}
