package game.ui;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.graphics.g2d.Sprite;

import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import com.badlogic.gdx.utils.Pools;

import res.Regions;
import theme.Palette;
import anim.tween.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Button that shows a hint label next to a numbered badge. {@link #selectHint(int)}
 * switches between the two with fade actions, and a popup image can cover them.
 */
public final class HintButton extends ImageButton {
    public int price;
    public Label hintLabel;
    public Group priceBadge;
    public Image icon;
    public Image padlock;
    public BitmapFont labelFont;
    public TextureAtlas.AtlasRegion badgeRegion;
    public float hintThreshold;

    public DelayAction pauseAction;
    public RotateToAction settleAction;
    public RotateByAction tiltLeftAction;
    public RotateByAction tiltRightAction;
    public RotateByAction tiltBackAction;

    public HintButton(TextureRegion hintAnimRegion, TextureRegion pressedRegion, BitmapFont font) {
        super(new TextureRegionDrawable(hintAnimRegion), new TextureRegionDrawable(pressedRegion));

        badgeRegion = Regions.hintBtnCostBg;
        labelFont = font;
        // Upper limit for the hint label's measured width value, set to 30% of
        // Regions.hintLight.regionWidth; fitHintLabel scales anything wider down to it.
        hintThreshold = Regions.hintLight.regionWidth * 0.3F;
    }

    /**
     * Needs hintLabel to be non-null. Text at or over the threshold is scaled to hit it exactly
     * (threshold 30, width 60 gives 0.5); shorter text gets the fixed 0.6, the same scale hintLabel
     * is created with.
     */
    public final void fitHintLabel() {
        var popupSpriteSize = Pools.obtain(GlyphLayout.class);
        popupSpriteSize.setText(hintLabel.style.font, hintLabel.text);

        float popWidth = popupSpriteSize.width;
        if (popWidth >= hintThreshold) {
            hintLabel.setFontScale(hintThreshold / popWidth);
        } else {
            hintLabel.setFontScale(0.6F);
        }

        Pools.free(popupSpriteSize);
    }

    /**
     * Clears visible on both children, then adds the popup only once; calls while it exists change
     * nothing. With right the popup is offset by -10% of its own width, otherwise by this width minus
     * the popup's width.
     */
    public final void showPadlock(boolean right) {
        if (hintLabel != null) {
            hintLabel.visible = false;
        }

        if (priceBadge != null) {
            priceBadge.visible = false;
        }

        if (padlock == null) {
            padlock = new Image(Regions.padlock);

            float offsetX = right ? -padlock.width * 0.1F : width - padlock.width;
            padlock.setX(offsetX);

            float offsetY = -height * 0.05F;
            padlock.setY(offsetY);
            this.addActor(padlock);
        }
    }

    /**
     * Only hintLabel gets visible back; priceBadge stays as showPadlock left it.
     */
    public final void hidePadlock() {
        if (padlock != null) {
            padlock.remove();
            padlock = null;
        }

        if (hintLabel != null) {
            hintLabel.visible = true;
        }
    }

    /**
     * Ignored while the popup exists. Mode 0 hides the hint and shows the numbered badge; any
     * other mode shows the hint with that mode as its text and hides the badge.
     */
    public final void selectHint(int mode) {
        if (padlock != null) {
            return;
        }

        Actor fadeTarget;
        AlphaAction fadeAction;
        if (mode == 0) {
            // The hint is faded only if its visible flag is set; the runnable then clears visible, sets its
            // text to 0 and refits it.
            if (hintLabel != null && hintLabel.visible) {
                RunnableAction removeAction = new RunnableAction();
                removeAction.runnable = new Runnable() {
                    @Override
                    public final void run() {
                        hintLabel.visible = false;
                        hintLabel.setText(0);
                        fitHintLabel();
                    }
                };

                hintLabel.addAction(new SequenceAction(ActionFactory.newAlphaAction(0.0F, 0.2F), removeAction));
            }

            // The badge is built once. Its number comes from price at that moment, and later
            // changes to price do not reach it.
            if (priceBadge == null) {
                priceBadge = new Group();
                priceBadge.visible = false;

                var numberSprite = new Image(badgeRegion);
                priceBadge.addActor(numberSprite);
                priceBadge.setSize(numberSprite.width, numberSprite.height);

                float numberFontHeight = badgeRegion.regionHeight * 0.5F;

                var numberStyle = new Label.LabelStyle(labelFont, Palette.labelColor);
                var numberLabel = new Label("1", numberStyle);
                numberLabel.setAlignment(Align.center, Align.center);
                numberLabel.setX(priceBadge.width * 0.56F);
                priceBadge.addActor(numberLabel);
                priceBadge.setX((width - priceBadge.width) * 0.5F);
                priceBadge.setY(-priceBadge.height * 0.5F);
                this.addActor(priceBadge);
                numberLabel.setText(price);

                var numberLayout = Pools.obtain(GlyphLayout.class);
                numberLayout.setText(numberLabel.style.font, numberLabel.text);
                // Caps the label's height at half of badgeRegion.regionHeight: regionHeight 40 gives a cap of 20, so a height of 25
                // is scaled by 0.8.
                if (numberLayout.height >= numberFontHeight) {
                    numberLabel.setFontScale(numberFontHeight / numberLayout.height);
                }

                // Vertical offset is -height * (1 - fontScaleY) plus 10% of the badge's height: height 25 and fontScaleY 0.8 give
                // -5 plus that margin.
                float labelScaleRatio = 1.0F - numberLabel.fontScaleY;
                float labelHeight = -numberLayout.height;
                labelHeight *= labelScaleRatio;
                numberLabel.setY(labelHeight + priceBadge.height * 0.1F);
                Pools.free(numberLayout);
            }

            priceBadge.visible = true;
            fadeTarget = priceBadge;
            fadeAction = ActionFactory.newAlphaAction(1.0F, 0.2F);
        } else {
            if (hintLabel == null) {
                var hintLogoStyle = new Label.LabelStyle(labelFont, Palette.hintButtonColor);
                var hintLogo = new Sprite(Regions.hintLight);
                hintLogo.setColor(Palette.spriteTint);
                hintLogoStyle.background = new SpriteDrawable(hintLogo);
                hintLabel = new Label("3", hintLogoStyle);
                hintLabel.setFontScale(0.6F);
                hintLabel.setAlignment(Align.center, Align.center);
                hintLabel.setX(width * 0.65F);
                hintLabel.setY(-height * 0.05F);
                // The hint starts with color.a at 0 and visible false, so the first pass through the branch
                // below runs the 1.0 action from that state.
                hintLabel.color.a = 0.0F;
                hintLabel.visible = false;
                this.addActor(hintLabel);
            }

            // A hidden hint gets text, fit and the 0.2 action, and priceBadge's visible is cleared
            // afterwards. A visible hint only gets new text and a refit.
            if (!hintLabel.visible) {
                RunnableAction removeAction = new RunnableAction();
                removeAction.runnable = new Runnable() {
                    @Override
                    public final void run() {
                        if (priceBadge != null) {
                            priceBadge.visible = false;
                        }
                    }
                };

                hintLabel.visible = true;
                hintLabel.setText(mode);
                fitHintLabel();
                hintLabel.addAction(new SequenceAction(ActionFactory.newAlphaAction(1.0F, 0.2F), removeAction));
            } else {
                hintLabel.setText(mode);
                fitHintLabel();
            }

            // No fade when there is no badge or its visible is already false.
            if (priceBadge == null || !priceBadge.visible) {
                return;
            }

            fadeTarget = priceBadge;
            fadeAction = ActionFactory.newAlphaAction(0.0F, 0.2F);
        }

        fadeTarget.addAction(fadeAction);
    }

    public HintButton(ImageButton.ImageButtonStyle style) {
        super(style);
    }
}
