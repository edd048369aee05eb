/*
 * Fades a panel's image out and then detaches the whole panel from its parent. FadeOutTask builds
 * a sequence of a 0.2-second fade to alpha 0 followed by a runnable that runs RemoveTask, and adds
 * it to actionTarget. RemoveTask then removes the group, not just the image. The action objects
 * are kept in fields and reset rather than recreated when the task runs again.
 */
package game.ui;

import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;

/**
 * Group whose image is faded by {@link FadeOutTask}; afterwards {@link RemoveTask}
 * removes the group.
 */
public final class AnimatedPanel extends Group {
    public Group container;

    public AlphaAction fadeAction;
    public FadeOutTask fadeOutTask;
    public RemoveTask removeTask;
    public SequenceAction sequence;
    public RunnableAction runnableAction;
    public DelayAction delay;
    public SequenceAction sequenceAction;
    /**
     * Actor the fade sequence runs on; it must be set before FadeOutTask runs.
     */
    public Image actionTarget;
    public AlphaAction fadeOutAction;
    public RunnableAction removeAction;
    public MoveToAction moveAction;

    public static final class FadeOutTask implements Runnable {
        public final AnimatedPanel panel;

        public FadeOutTask(AnimatedPanel panel) {
            this.panel = panel;
        }

        @Override
        public final void run() {
            // Each action is created on first use and reset on later runs, so one panel reuses the
            // same three objects; end, duration and runnable are assigned after reset so they are
            // set again on every run.
            if (panel.fadeOutAction == null) {
                panel.fadeOutAction = new AlphaAction();
            } else {
                panel.fadeOutAction.reset();
            }

            panel.fadeOutAction.end = 0.0F;
            panel.fadeOutAction.duration = 0.2F;

            if (panel.removeAction == null) {
                panel.removeAction = new RunnableAction();
            } else {
                panel.removeAction.reset();
            }

            // removeTask must be non-null here; the runnable step only runs once the fade step has
            // finished.
            panel.removeAction.runnable = panel.removeTask;
            if (panel.sequence == null) {
                panel.sequence = new SequenceAction();
            } else {
                panel.sequence.reset();
            }

            panel.sequence.addAction(panel.fadeOutAction);
            panel.sequence.addAction(panel.removeAction);
            panel.actionTarget.addAction(panel.sequence);
        }
    }

    public static final class RemoveTask implements Runnable {
        public final AnimatedPanel panel;

        public RemoveTask(AnimatedPanel panel) {
            this.panel = panel;
        }

        @Override
        public final void run() {
            panel.remove();
        }
    }
}
