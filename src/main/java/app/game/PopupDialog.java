package app.game;

import app.tile.Easings;
import U0.e_2;
import V0.a_2;
import V0.h_2;
import V0.i_2;
import V0.n_2;
import V0.p_2;

public final class PopupDialog extends e_2 {
    public W0.i_2 countLabel;
    public W0.i_2 closeButton;
    public e_2 panel;
    public W0.i_2.a_2 style;
    public h_2 moveAction;
    public n_2 openAction;
    public p_2 moveSequence;
    public a_2 fadeInAction;
    public TargetFollower tween;
    public n_2 closeAction;
    public p_2 hideSequence;
    public R0.k_2 position;
    public V0.g_2 moveByAction;
    public V0.c_2 fadeDelay;
    public a_2 fadeAction;
    public p_2 fadeSequence;
    public boolean dragged;
    public PopupDialogFadeIn fadeInTask;
    public Runnable pendingCallback;
    public PopupDialogReset resetTask;
    /** The "+N" label that rises over the combo popup when a combo pays out. */
    public W0.i_2 bonusLabel;

    /**
     * Fits the count label to its new text and centres it across the count panel.
     */
    public final void refresh() {
        countLabel.p0();
        countLabel.d0((panel.u_3 - countLabel.u_3) * 0.5F);
    }

    /**
     * Slides left until the right edge reaches x = 0 over 0.3 s; y stays unchanged.
     */
    public final void hide() {
        // Actions are created on first use and reset on later calls, so each call reuses the same
        // objects.
        h_2 moveAction = this.moveAction;
        if (moveAction == null) {
            this.moveAction = new h_2();
            moveAction = this.moveAction;
        } else {
            moveAction.reset();
        }

        moveAction.t = -this.u_3;
        moveAction.u = this.t;
        moveAction.m = 0.3F;
        moveAction.o = Easings.slideOut;

        // hide and show share this sequence and move action, so starting one resets the actions
        // the other set up.
        i_2 parallelAction = this.moveSequence;
        if (parallelAction == null) {
            this.moveSequence = new p_2();
            parallelAction = moveSequence;
        } else {
            parallelAction.reset();
        }

        parallelAction.addAction(moveAction);
        addAction(parallelAction);
    }

    /**
     * Makes the dialog visible with a transparent overlay, then slides it to a tenth of its width
     * left of zero over 0.4 s. With width 800 the end x is -80.
     */
    public final void show() {
        q = true;
        countLabel.B.d = 0.0F;
        h_2 moveAction = this.moveAction;
        if (moveAction == null) {
            this.moveAction = new h_2();
            moveAction = this.moveAction;
        } else {
            moveAction.reset();
        }

        moveAction.t = this.u_3 * -0.1F;
        moveAction.u = t;
        moveAction.m = 0.4F;
        moveAction.o = Easings.slideIn;

        n_2 runnableAction = this.openAction;
        if (runnableAction == null) {
            this.openAction = new n_2();
            runnableAction = openAction;
        } else {
            runnableAction.reset();
        }

        // Because this is a sequence, the overlay fade starts only after the slide finishes.
        runnableAction.m = this.fadeInTask;
        i_2 parallelAction = this.moveSequence;
        if (parallelAction == null) {
            this.moveSequence = new p_2();
            parallelAction = moveSequence;
        } else {
            parallelAction.reset();
        }

        parallelAction.addAction(moveAction);
        parallelAction.addAction(runnableAction);
        addAction(parallelAction);
    }
}
