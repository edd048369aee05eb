package app.game;

import V0.a_2;
import V0.c_2;
import V0.o_2;
import V0.n_2;
import V0.p_2;

import app.ui.ViewUtils;

import Y0.x_2;

import app.tile.Easings;

import E0.d_2;

import U0.e_2;

import W0.i_2;
import W0.f_2;

import java.util.List;

/**
 * Popup that shows a coloured title, pops it in, fades it out and finally runs unlockTask.
 */
public final class ResultScreen extends e_2 {
    public List<String> messages;
    public f_2 background;
    public i_2.a_2 labelStyle;
    public i_2 label;
    public int messageIndex;
    public V0.i_2 fadeInGroup;
    public o_2 scaleUpTween;
    public o_2 scaleDownTween;
    public a_2 fadeInAction;
    public a_2 fadeOutAction;
    public c_2 holdDelay;
    public n_2 hideAction;
    public p_2 sequence;
    public UnlockRunnable hideTask;
    /** True from showMessage until hideTask has run. */
    public boolean running;
    
    /**
     * Sets running to true and queues the animation. unlockTask clears running when the delay
     * fires.
     */
    public final void showMessage(D0.a_2 color, String text) {
        f_2 parent = this.background;
        parent.setColor(color);
        i_2 label = this.label;
        label.setText(text);
        
        // The pooled Size is freed after layout and must not be kept past Pools.free.
        d_2 size = x_2.obtain(d_2.class);
        size.setText(this.labelStyle.a, label.H);
        E0.e_2 animationSpec = ViewUtils.ribbon;
        float totalPadding = animationSpec.k + animationSpec.l;
        // Coin width is the text width plus 10 percent plus both paddings. For example, text 200
        // with padX 20 and padY 20 gives 260.
        parent.setWidth((size.k * 1.1f) + totalPadding);
        this.setWidth(parent.u_3);
        this.setAlignment(1);
        // Centres the popup horizontally in the viewport's world width.
        this.setX((this.j.j.b - this.u_3) * 0.5f);
        label.setX((this.u_3 - (size.k * label.P)) * 0.5f);
        // The 0.8 factor places the label at 80 percent of the free vertical space rather than at
        // the middle (0.5).
        label.setY((this.v - (size.l * label.Q)) * 0.8f);
        x_2.free(size);
        
        // Start state for the pop-in: 80 percent size and fully transparent.
        this.y = 0.8f;
        this.z = 0.8f;
        this.B.d = 0.0f;
        
        // Action objects are reused between calls and only reset when already present
        o_2 upAction = this.scaleUpTween;
        if (upAction == null) {
            upAction = new o_2();
            this.scaleUpTween = upAction;
        } else {
            upAction.reset();
        }
        // Overshoots to 105 percent. The scale-down tween later settles it back to 100 percent.
        upAction.t = 1.05f;
        upAction.u = 1.05f;
        upAction.m = 0.3f;
        R0.e_2 curve = Easings.popIn;
        upAction.o = curve;
        
        a_2 fadeInAlpha = this.fadeInAction;
        if (fadeInAlpha == null) {
            fadeInAlpha = new a_2();
            this.fadeInAction = fadeInAlpha;
        } else {
            fadeInAlpha.reset();
        }
        fadeInAlpha.s = 1.0f;
        fadeInAlpha.m = 0.3f;
        fadeInAlpha.o = curve;
        
        V0.i_2 groupAction = this.fadeInGroup;
        if (groupAction == null) {
            groupAction = new V0.i_2();
            this.fadeInGroup = groupAction;
        } else {
            groupAction.reset();
        }
        groupAction.addAction(upAction);
        groupAction.addAction(fadeInAlpha);
        
        o_2 downAction = this.scaleDownTween;
        if (downAction == null) {
            downAction = new o_2();
            this.scaleDownTween = downAction;
        } else {
            downAction.reset();
        }
        downAction.t = 1.0f;
        downAction.u = 1.0f;
        // The settle back to normal size is quick: 0.1 s with a pow2 curve.
        downAction.m = 0.1f;
        downAction.o = Easings.ease;
        
        a_2 fadeOutAlpha = this.fadeOutAction;
        if (fadeOutAlpha == null) {
            fadeOutAlpha = new a_2();
            this.fadeOutAction = fadeOutAlpha;
        } else {
            fadeOutAlpha.reset();
        }
        fadeOutAlpha.s = 0.0f;
        fadeOutAlpha.m = 0.3f;
        
        c_2 holdAction = this.holdDelay;
        if (holdAction == null) {
            holdAction = new c_2();
            this.holdDelay = holdAction;
        } else {
            holdAction.reset();
        }
        holdAction.n = 0.5f;
        
        n_2 hideRun = this.hideAction;
        if (hideRun == null) {
            hideRun = new n_2();
            this.hideAction = hideRun;
        } else {
            hideRun.reset();
        }
        hideRun.m = this.hideTask;
        
        p_2 seq = this.sequence;
        if (seq == null) {
            seq = new p_2();
            this.sequence = seq;
        } else {
            seq.reset();
        }
        seq.addAction(groupAction);
        seq.addAction(downAction);
        seq.addAction(holdAction);
        seq.addAction(fadeOutAlpha);
        seq.addAction(hideRun);
        
        // running stays true until UnlockRunnable clears it through the delay callback.
        this.running = true;
        this.addAction(seq);
    }
}
