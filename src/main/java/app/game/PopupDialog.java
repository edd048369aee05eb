/*
 * Slides the popup horizontally in and out with scene2d actions and fades its count label in once
 * it has arrived. show and hide share one cached MoveToAction and one cached SequenceAction,
 * creating each on first use and resetting it on later calls, so the latest call reconfigures the
 * same objects. PopupDialogReset and TargetFollower read the dragged flag, and PopupDialogReset
 * also reads pendingCallback.
 */
package app.game;

import app.tile.Easings;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class PopupDialog extends Group {
    public Label countLabel;
    public Label closeButton;
    public Group panel;
    public Label.LabelStyle style;
    public MoveToAction moveAction;
    public RunnableAction openAction;
    public SequenceAction moveSequence;
    public AlphaAction fadeInAction;
    public TargetFollower tween;
    public RunnableAction closeAction;
    public SequenceAction hideSequence;
    public Vector2 position;
    public MoveByAction moveByAction;
    public DelayAction fadeDelay;
    public AlphaAction fadeAction;
    public SequenceAction fadeSequence;
    /**
     * Set by PopupDialogReset and cleared by TargetFollower on its next update, which then
     * measures movement from the target's current spot, so the first heading after a reset is the
     * fixed fallback angle.
     */
    public boolean dragged;
    public PopupDialogFadeIn fadeInTask;
    /**
     * Run once, then cleared, at the end of PopupDialogReset.
     */
    public Runnable pendingCallback;
    public PopupDialogReset resetTask;
    /** The "+N" label that rises over the combo popup when a combo pays out. */
    public Label bonusLabel;

    /**
     * Fits the count label to its new text and centres it across the count panel.
     */
    public final void refresh() {
        countLabel.pack();
        // Centres within the panel, not the dialog: a 200-wide panel and a 60-wide label give x =
        // 70.
        countLabel.setX((panel.width - countLabel.width) * 0.5F);
    }

    public final void hide() {
        MoveToAction moveAction = this.moveAction;
        if (moveAction == null) {
            this.moveAction = new MoveToAction();
            moveAction = this.moveAction;
        } else {
            moveAction.reset();
        }

        // Target x is minus the dialog's width, putting its right edge at x 0 of the parent; y
        // stays put, so the slide is purely horizontal.
        moveAction.endX = -this.width;
        moveAction.endY = this.y;
        moveAction.duration = 0.3F;
        moveAction.interpolation = Easings.slideOut;

        // SequenceAction extends ParallelAction in scene2d, so child actions still run one after
        // another.
        ParallelAction parallelAction = this.moveSequence;
        if (parallelAction == null) {
            this.moveSequence = new SequenceAction();
            parallelAction = moveSequence;
        } else {
            parallelAction.reset();
        }

        parallelAction.addAction(moveAction);
        addAction(parallelAction);
    }

    public final void show() {
        visible = true;
        countLabel.color.a = 0.0F;
        MoveToAction moveAction = this.moveAction;
        if (moveAction == null) {
            this.moveAction = new MoveToAction();
            moveAction = this.moveAction;
        } else {
            moveAction.reset();
        }

        // Stops a tenth of the width left of the parent's origin, so a 500-wide dialog ends at x
        // -50.
        moveAction.endX = this.width * -0.1F;
        moveAction.endY = y;
        moveAction.duration = 0.4F;
        moveAction.interpolation = Easings.slideIn;

        RunnableAction runnableAction = this.openAction;
        if (runnableAction == null) {
            this.openAction = new RunnableAction();
            runnableAction = openAction;
        } else {
            runnableAction.reset();
        }

        // As the second step of the sequence, the fade-in starts only after the 0.4 second slide
        // has finished.
        runnableAction.runnable = this.fadeInTask;
        ParallelAction parallelAction = this.moveSequence;
        if (parallelAction == null) {
            this.moveSequence = new SequenceAction();
            parallelAction = moveSequence;
        } else {
            parallelAction.reset();
        }

        parallelAction.addAction(moveAction);
        parallelAction.addAction(runnableAction);
        addAction(parallelAction);
    }
}
