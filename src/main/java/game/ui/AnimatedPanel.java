package game.ui;

import V0.h_2;
import V0.n_2;
import V0.p_2;

import W0.f_2;

/**
 * Group whose image is faded by {@link ShowAction}; afterwards {@link HideAction}
 * removes the group.
 */
public final class AnimatedPanel extends U0.e_2 {
    public U0.e_2 container;

    public V0.a_2 fadeAction;
    public ShowAction show;
    public HideAction hide;
    public p_2 sequence;
    public n_2 delayAction;
    public V0.c_2 hideAction;
    public p_2 sequenceAction;
    public f_2 actionTarget;
    public V0.a_2 tween;
    public n_2 fadeIn;
    public h_2 animation;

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
                panel.tween = new V0.a_2();
            } else {
                panel.tween.y();
            }

            panel.tween.s = 0.0F;
            panel.tween.m = 0.2F;

            if (panel.fadeIn == null) {
                panel.fadeIn = new n_2();
            } else {
                panel.fadeIn.y();
            }

            // hide must be set before this runs.
            panel.fadeIn.m = panel.hide;
            if (panel.sequence == null) {
                panel.sequence = new p_2();
            } else {
                panel.sequence.y();
            }

            panel.sequence.e(panel.tween);
            panel.sequence.e(panel.fadeIn);
            // actionTarget must be set, or this call throws.
            panel.actionTarget.A(panel.sequence);
        }
    }

    public static final class HideAction implements Runnable {
        public final AnimatedPanel panel;

        public HideAction(AnimatedPanel panel) {
            this.panel = panel;
        }

        @Override
        public final void run() {
            panel.R();
        }
    }
}
