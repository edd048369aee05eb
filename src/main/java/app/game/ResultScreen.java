package app.game;

import actions.ActionSequenceHolder;
import actions.AlphaAction;
import actions.ColorAction;
import actions.ColorAction2;
import actions.DelayAction;
import actions.ParallelAction;

import app.ui.ViewUtils;

import collection.Pools;

import graphics.Color;

import math.Interpolation;

import render.AnimationSpec;
import render.Size;

import scene.Group;

import widget.Button;
import widget.Coin;

import java.util.List;

/**
 * Popup that shows a coloured title, pops it in, fades it out and finally runs unlockTask.
 */
public final class ResultScreen extends Group {
    public List<String> lines;
    public Coin root;
    public Button.ButtonStyle style;
    public Button titleLabel;
    public int selectedIndex;
    public ActionSequenceHolder fadeInGroup;
    public ColorAction2 scaleUpTween;
    public ColorAction2 scaleDownTween;
    public AlphaAction fadeInAction;
    public AlphaAction fadeOutAction;
    public ColorAction particleEffect;
    public DelayAction delayAction;
    public ParallelAction sequence;
    public UnlockRunnable unlockTask;
    
    /**
     * Sets running to true and queues the animation. unlockTask clears running when the delay
     * fires.
     */
    public final void showResult(Color color, String text) {
        Coin parent = this.root;
        parent.setColor(color);
        Button label = this.titleLabel;
        label.setText(text);
        
        // The pooled Size is freed after layout and must not be kept past Pools.free.
        Size size = Pools.obtain(Size.class);
        size.set(this.style.font, label.text);
        AnimationSpec animationSpec = ViewUtils.defaultSpec;
        float totalPadding = animationSpec.padX + animationSpec.padY;
        // Coin width is the text width plus 10 percent plus both paddings. For example, text 200
        // with padX 20 and padY 20 gives 260.
        parent.setWidth((size.width * 1.1f) + totalPadding);
        this.setWidth(parent.width);
        this.setAlignment(1);
        // Centres the popup horizontally in the viewport's world width.
        this.setX((this.stage.viewport.worldWidth - this.width) * 0.5f);
        label.setX((this.width - (size.width * label.textScaleX)) * 0.5f);
        // The 0.8 factor places the label at 80 percent of the free vertical space rather than at
        // the middle (0.5).
        label.setY((this.height - (size.height * label.textScaleY)) * 0.8f);
        Pools.free(size);
        
        // Start state for the pop-in: 80 percent size and fully transparent.
        this.scaleX = 0.8f;
        this.scaleY = 0.8f;
        this.color.a = 0.0f;
        
        // Action objects are reused between calls and only reset when already present
        ColorAction2 upAction = this.scaleUpTween;
        if (upAction == null) {
            upAction = new ColorAction2();
            this.scaleUpTween = upAction;
        } else {
            upAction.reset();
        }
        // Overshoots to 105 percent. The scale-down tween later settles it back to 100 percent.
        upAction.scaleX = 1.05f;
        upAction.scaleY = 1.05f;
        upAction.duration = 0.3f;
        Interpolation curve = Interpolation.swingOut;
        upAction.interpolation = curve;
        
        AlphaAction fadeInAlpha = this.fadeInAction;
        if (fadeInAlpha == null) {
            fadeInAlpha = new AlphaAction();
            this.fadeInAction = fadeInAlpha;
        } else {
            fadeInAlpha.reset();
        }
        fadeInAlpha.alpha = 1.0f;
        fadeInAlpha.duration = 0.3f;
        fadeInAlpha.interpolation = curve;
        
        ActionSequenceHolder groupAction = this.fadeInGroup;
        if (groupAction == null) {
            groupAction = new ActionSequenceHolder();
            this.fadeInGroup = groupAction;
        } else {
            groupAction.reset();
        }
        groupAction.addAction(upAction);
        groupAction.addAction(fadeInAlpha);
        
        ColorAction2 downAction = this.scaleDownTween;
        if (downAction == null) {
            downAction = new ColorAction2();
            this.scaleDownTween = downAction;
        } else {
            downAction.reset();
        }
        downAction.scaleX = 1.0f;
        downAction.scaleY = 1.0f;
        // The settle back to normal size is quick: 0.1 s with a pow2 curve.
        downAction.duration = 0.1f;
        downAction.interpolation = Interpolation.pow2;
        
        AlphaAction fadeOutAlpha = this.fadeOutAction;
        if (fadeOutAlpha == null) {
            fadeOutAlpha = new AlphaAction();
            this.fadeOutAction = fadeOutAlpha;
        } else {
            fadeOutAlpha.reset();
        }
        fadeOutAlpha.alpha = 0.0f;
        fadeOutAlpha.duration = 0.3f;
        
        ColorAction effectAction = this.particleEffect;
        if (effectAction == null) {
            effectAction = new ColorAction();
            this.particleEffect = effectAction;
        } else {
            effectAction.reset();
        }
        effectAction.duration = 0.5f;
        
        DelayAction delay = this.delayAction;
        if (delay == null) {
            delay = new DelayAction();
            this.delayAction = delay;
        } else {
            delay.reset();
        }
        delay.callback = this.unlockTask;
        
        ParallelAction seq = this.sequence;
        if (seq == null) {
            seq = new ParallelAction();
            this.sequence = seq;
        } else {
            seq.reset();
        }
        seq.addAction(groupAction);
        seq.addAction(downAction);
        seq.addAction(effectAction);
        seq.addAction(fadeOutAlpha);
        seq.addAction(delay);
        
        // running stays true until UnlockRunnable clears it through the delay callback.
        this.running = true;
        this.addAction(seq);
    }
}
