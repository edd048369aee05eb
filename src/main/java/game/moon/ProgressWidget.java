/*
 * Shows a number over a bomb image on a board tile and animates changes to it. setState and
 * applyStateInstantly both store the count, relabel it and save it through
 * GameGlobals.saveBombMoves; setState also starts a glow burst. At state 1 the number pulses red
 * and a fire image appears. draw plays the glow burst and, while animating is set, frameAnimation,
 * then runs onAnimationEnd after the last frame.
 */
package game.moon;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import ads.support.RangeUtils;
import anim.tween.ActionFactory;
import app.intro.MoonWordConnectGameScreen;
import assets.Assets;
import res.Regions;
import game.data.GameGlobals;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Pools;
import util.LayoutHelpers;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class ProgressWidget extends Group {
    public Label numberLabel;
    public float baseScale;
    public float fitScale;
    public float animationTime;
    public Image backgroundImage;
    public Image markImage;
    public Image highlightImage;
    /**
     * At 0 the widget's actions are stopped, at 1 the red pulse and fire image are added, and
     * above 1 applyStateInstantly hides the fire image.
     */
    public int state;
    public Animation<TextureRegion> frameAnimation;
    public boolean animating;
    public boolean hidden;
    /**
     * Must be set before animating is turned on, because draw calls it without a null check.
     */
    public Runnable onAnimationEnd;
    public MoonWordConnectGameScreen board;
    public BoardTile ownerTile;
    public float highlightTime;


    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (this.markImage != null && this.markImage.visible) {
            this.highlightTime += Gdx.graphics.getDeltaTime();
            final Image mark = this.markImage;
            final float grownScale = this.highlightTime * 4.0f;
            // the burst grows independently of this widget's own scale
            mark.scaleX = 1.0f / scaleX * grownScale;
            mark.scaleY = 1.0f / scaleY * grownScale;
            if(this.highlightTime>0.499f){
                final float fadedAlpha = RangeUtils.interpolate(this.highlightTime, 0.5f, 1.0f, 1.0F, 0.0F);
                mark.color.a = fadedAlpha;

            }

            if (this.highlightTime >= 1.0f) {
                this.markImage.visible = false;
                this.highlightTime = 0.0f;
            }
            }



        // Frames are drawn straight to the batch at three times their region size, in the parent's
        // coordinates, which is why this.x and this.y enter the position.
        if (this.animating) {
            this.animationTime += Gdx.graphics.getDeltaTime();
            Animation<TextureRegion> animation = this.frameAnimation;
            TextureRegion frame = animation.getKeyFrame(this.animationTime);
            float left = this.x;
            float frameWidth = frame.regionWidth * 3.0F;
            float drawX = LayoutHelpers.subtractProduct(width, this.scaleX, 0.5F, left - frameWidth * 0.5F);
            float bottom = this.y;
            float frameHeight = frame.regionHeight * 3.0F;
            float drawY = LayoutHelpers.subtractProduct(height, this.scaleY, 0.5F, bottom - frameHeight * 0.5F);
            batch.draw(frame, drawX, drawY, frameWidth, frameHeight);
            // The animation ends once time passes its last frame. With 20 frames of 0.033333 s,
            // frameIndex reaches 20 at about 0.667 s; animating then turns off and onAnimationEnd
            // runs once.
            int frameIndex = (int)(this.animationTime / animation.frameDuration);
            int lastFrame = animation.keyFrames.length - 1;
            if (lastFrame < frameIndex) {
                this.animating = false;
                this.onAnimationEnd.run();
            }
        }

    }

    /**
     * Acts only at state 1. The fire image is built once at 70% of the background's scaled width
     * and centred on its top edge; after that it is only shown again. Each call adds a forever
     * red-to-white colour cycle to the label, one second each way.
     */
    public final void showHighlight() {
        if (this.state == 1) {
            if (this.highlightImage == null) {
                this.highlightImage = new Image(Regions.bombFire);
                final Image highlight = this.highlightImage;
                final Image background = this.backgroundImage;
                highlight.setX(background.width * background.scaleX * 0.7f);
                highlight.setY(background.height * background.scaleY - highlight.height * 0.5f);
                this.addActor(this.highlightImage);
            }
            else {
                this.highlightImage.visible=true;
            }
            final ColorAction toHighlight = ActionFactory.newColorAction(Color.RED, 1.0f);
            final ColorAction toNormal = ActionFactory.newColorAction(Color.WHITE, 1.0f);
            final RepeatAction pulse = ActionFactory.newRepeatForeverAction(new SequenceAction(toHighlight, toNormal));
            this.numberLabel.addAction(pulse);
        }
    }

    /**
     * Leaves the widget's scale and the label's actions alone unless the new state is 0. It places
     * the glow image on the origin and shows it.
     */
    public final void setState(final int state) {
        this.state = state;
        this.setNumberLabel(state);
        GameGlobals.saveBombMoves(state);
        if (this.markImage == null) {
            this.markImage = new Image(Regions.glow);
            this.markImage.setOrigin(Align.center);
            this.addActor(this.markImage);
        }
        Image mark = this.markImage;
        mark.setX(this.originX - mark.width * 0.5F);
        mark = this.markImage;
        mark.setY(this.originY - mark.height * 0.5F);
        this.markImage.visible = true;
        // The last burst faded it out; each burst starts opaque.
        this.markImage.color.a = 1.0F;

        this.showHighlight();
        if (this.state == 0) {
            this.clearActions();
            Label label = this.numberLabel;
            label.clearActions();
            label.setColor(Color.WHITE);
            float scale = this.baseScale;
            this.scaleX = scale;
            this.scaleY = scale;
        }
    }

    public final void setNumberLabel(int value) {
        Label label = this.numberLabel;
        label.setText(value);
        GlyphLayout layout = Pools.obtain(GlyphLayout.class);
        layout.setText(label.style.font, Integer.toString(value));
        // Centres the label horizontally using the measured text width. The layout object is taken
        // from Pools and handed back after use.
        label.setX((this.width - layout.width) * 0.5F);
        label.setY(this.height * 0.25F);
        Pools.free(layout);
    }

    /**
     * Clears the label's colour actions before calling showHighlight, so at state 1 exactly one
     * red pulse runs afterwards.
     */
    public final void applyStateInstantly(int newState) {
        this.state = newState;
        this.setNumberLabel(newState);

        float scale = this.baseScale;
        this.scaleX = scale;
        this.scaleY = scale;

        Label label = this.numberLabel;
        label.clearActions();
        Color normalColor = Color.WHITE;
        label.setColor(normalColor);
        GameGlobals.saveBombMoves(newState);
        this.showHighlight();
        if (this.state == 0) {
            this.clearActions();
            Label resetLabel = this.numberLabel;
            resetLabel.clearActions();
            resetLabel.setColor(normalColor);
            float resetScale = this.baseScale;
            this.scaleX = resetScale;
            this.scaleY = resetScale;
        }

        // For any positive count, the widget loops forever between fitScale and baseScale, 1.3 s
        // per leg with pow2Out.
        if (newState > 0) {
            float d1 = this.fitScale;
            float d2 = this.baseScale;
            Interpolation.PowOut outCurve = Interpolation.pow2Out;

            float duration = 1.3F;
            RepeatAction pulseAction = ActionFactory.newRepeatForeverAction(
                    ActionFactory.newSequenceAction(
                            ActionFactory.newScaleToAction(d1, d2, duration, outCurve),
                            ActionFactory.newScaleToAction(this.baseScale, this.fitScale, duration, outCurve)
                    )
            );

            this.addAction(pulseAction);
        }

        // A fire image left over from an earlier state 1 is hidden once the count goes above 1.
        if (newState > 1) {
            Image h = this.highlightImage;
            if (h != null) {
                h.visible = false;
            }
        }
    }

}
