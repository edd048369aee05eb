/*
 * Shows a short message on a coloured ribbon centred across the stage. One chain of reused actions
 * animates it: scale from 0.8 to 1.05 while fading in over 0.3, settle to 1.0 in 0.1, hold 0.5,
 * fade out over 0.3, then run hideTask. The chain lasts 1.2 in all, after which UnlockRunnable
 * clears running and the remaining actions. Each action is kept in a field and reset on later
 * calls instead of being created again.
 */
package app.game;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import app.ui.ViewUtils;

import com.badlogic.gdx.utils.Pools;

import app.tile.Easings;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;

import com.badlogic.gdx.scenes.scene2d.Group;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.List;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;

/**
 * Popup that shows a coloured title, pops it in, fades it out and finally runs hideTask.
 */
public final class ResultScreen extends Group {
    public List<String> messages;
    public Image background;
    /**
     * Its font measures the text, and that size sets the widths and positions below.
     */
    public Label.LabelStyle labelStyle;
    public Label label;
    public int messageIndex;
    public ParallelAction fadeInGroup;
    public ScaleToAction scaleUpTween;
    public ScaleToAction scaleDownTween;
    public AlphaAction fadeInAction;
    public AlphaAction fadeOutAction;
    public DelayAction holdDelay;
    public RunnableAction hideAction;
    public SequenceAction sequence;
    /**
     * Must be assigned before showMessage runs, since hideAction runs whatever is stored here.
     */
    public UnlockRunnable hideTask;
    /** True from showMessage until hideTask has run. */
    public boolean running;
    
    /**
     * Sets running to true and queues the animation. hideTask clears running when hideAction
     * runs.
     */
    public final void showMessage(Color color, String text) {
        Image parent = this.background;
        // The tint goes on the background image, not on the label or the group.
        parent.setColor(color);
        Label label = this.label;
        label.setText(text);
        
        // The pooled GlyphLayout is freed after layout and must not be kept past Pools.free.
        GlyphLayout size = Pools.obtain(GlyphLayout.class);
        size.setText(this.labelStyle.font, label.text);
        NinePatch animationSpec = ViewUtils.ribbon;
        float totalPadding = animationSpec.leftWidth + animationSpec.rightWidth;
        // Background width is the text width plus 10 percent plus both paddings. For example, text 200
        // with leftWidth 20 and rightWidth 20 gives 260.
        parent.setWidth((size.width * 1.1f) + totalPadding);
        this.setWidth(parent.width);
        this.setAlignment(Align.center);
        // Centres the group on the viewport: a world width of 720 with width 260 gives x 230.
        this.setX((this.stage.viewport.worldWidth - this.width) * 0.5f);
        // The label is centred in the group, measured at its font scale: a group of 260 and text
        // of 200 at scale 1 give x 30.
        label.setX((this.width - (size.width * label.fontScaleX)) * 0.5f);
        // Vertically the label sits at 0.8 of the spare height, not at the middle: height 100 and
        // text 40 give y 48.
        label.setY((this.height - (size.height * label.fontScaleY)) * 0.8f);
        Pools.free(size);
        
        // Start values for the pop-in: scale 0.8 and alpha 0.
        this.scaleX = 0.8f;
        this.scaleY = 0.8f;
        this.color.a = 0.0f;
        
        // Action objects are reused between calls and only reset when already present
        ScaleToAction upAction = this.scaleUpTween;
        if (upAction == null) {
            upAction = new ScaleToAction();
            this.scaleUpTween = upAction;
        } else {
            upAction.reset();
        }
        // Scaling past 1 and then back down in scaleDownTween gives a small overshoot.
        upAction.endX = 1.05f;
        upAction.endY = 1.05f;
        upAction.duration = 0.3f;
        Interpolation curve = Easings.popIn;
        upAction.interpolation = curve;
        
        AlphaAction fadeInAlpha = this.fadeInAction;
        if (fadeInAlpha == null) {
            fadeInAlpha = new AlphaAction();
            this.fadeInAction = fadeInAlpha;
        } else {
            fadeInAlpha.reset();
        }
        fadeInAlpha.end = 1.0f;
        fadeInAlpha.duration = 0.3f;
        fadeInAlpha.interpolation = curve;
        
        ParallelAction groupAction = this.fadeInGroup;
        if (groupAction == null) {
            groupAction = new ParallelAction();
            this.fadeInGroup = groupAction;
        } else {
            // Reset also empties the group's list, so repeated calls do not pile up extra
            // children.
            groupAction.reset();
        }
        // Scale-up and fade-in run together as the first step of the chain.
        groupAction.addAction(upAction);
        groupAction.addAction(fadeInAlpha);
        
        ScaleToAction downAction = this.scaleDownTween;
        if (downAction == null) {
            downAction = new ScaleToAction();
            this.scaleDownTween = downAction;
        } else {
            downAction.reset();
        }
        downAction.endX = 1.0f;
        downAction.endY = 1.0f;
        downAction.duration = 0.1f;
        downAction.interpolation = Easings.ease;
        
        AlphaAction fadeOutAlpha = this.fadeOutAction;
        if (fadeOutAlpha == null) {
            fadeOutAlpha = new AlphaAction();
            this.fadeOutAction = fadeOutAlpha;
        } else {
            fadeOutAlpha.reset();
        }
        fadeOutAlpha.end = 0.0f;
        fadeOutAlpha.duration = 0.3f;
        
        DelayAction holdAction = this.holdDelay;
        if (holdAction == null) {
            holdAction = new DelayAction();
            this.holdDelay = holdAction;
        } else {
            holdAction.reset();
        }
        holdAction.duration = 0.5f;
        
        RunnableAction hideRun = this.hideAction;
        if (hideRun == null) {
            hideRun = new RunnableAction();
            this.hideAction = hideRun;
        } else {
            hideRun.reset();
        }
        hideRun.runnable = this.hideTask;
        
        SequenceAction seq = this.sequence;
        if (seq == null) {
            seq = new SequenceAction();
            this.sequence = seq;
        } else {
            // Reset empties the sequence before the five steps are added again.
            seq.reset();
        }
        seq.addAction(groupAction);
        seq.addAction(downAction);
        seq.addAction(holdAction);
        seq.addAction(fadeOutAlpha);
        seq.addAction(hideRun);
        
        // running stays true until UnlockRunnable clears it through hideAction.
        this.running = true;
        this.addAction(seq);
    }
}
