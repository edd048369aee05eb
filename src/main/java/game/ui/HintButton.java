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
    public Label hintSprite;
    public Group shuffleSprite;
    public Image icon;
    public Image popupSprite;
    public BitmapFont hintStyle;
    public TextureAtlas.AtlasRegion hintFont;
    public float hintThreshold;

    public DelayAction hintTween;
    public RotateToAction popupRegion;
    public RotateByAction hintTexture;
    public RotateByAction shuffleTexture;
    public RotateByAction popupTexture;

    public HintButton(TextureRegion hintAnimRegion, TextureRegion pressedRegion, BitmapFont font) {
        super(new TextureRegionDrawable(hintAnimRegion), new TextureRegionDrawable(pressedRegion));

        hintFont = Regions.hintBtnCostBg;
        hintStyle = font;
        // Upper limit for the hint label's measured k value, set to 30% of
        // Regions.hintLight.o; fitHintSprite scales anything wider down to it.
        hintThreshold = Regions.hintLight.regionWidth * 0.3F;
    }

    /**
     * Needs hintSprite to be non-null. Text at or over the threshold is scaled to hit it exactly
     * (threshold 30, k 60 gives 0.5); shorter text gets the fixed 0.6, the same scale hintSprite
     * is created with.
     */
    public final void fitHintSprite() {
        var popupSpriteSize = Pools.obtain(GlyphLayout.class);
        popupSpriteSize.setText(hintSprite.style.font, hintSprite.text);

        float popWidth = popupSpriteSize.width;
        if (popWidth >= hintThreshold) {
            hintSprite.setFontScale(hintThreshold / popWidth);
        } else {
            hintSprite.setFontScale(0.6F);
        }

        Pools.free(popupSpriteSize);
    }

    /**
     * Clears q on both children, then adds the popup only once; calls while it exists change
     * nothing. With right the popup is offset by -10% of its own u_3, otherwise by this u_3 minus
     * the popup's u_3.
     */
    public final void showPopup(boolean right) {
        if (hintSprite != null) {
            hintSprite.visible = false;
        }

        if (shuffleSprite != null) {
            shuffleSprite.visible = false;
        }

        if (popupSprite == null) {
            popupSprite = new Image(Regions.padlock);

            float offsetX = right ? -popupSprite.width * 0.1F : width - popupSprite.width;
            popupSprite.setX(offsetX);

            float offsetY = -height * 0.05F;
            popupSprite.setY(offsetY);
            this.addActor(popupSprite);
        }
    }

    /**
     * Only hintSprite gets q back; shuffleSprite stays as showPopup left it.
     */
    public final void hidePopup() {
        if (popupSprite != null) {
            popupSprite.remove();
            popupSprite = null;
        }

        if (hintSprite != null) {
            hintSprite.visible = true;
        }
    }

    /**
     * Ignored while the popup exists. Mode 0 hides the hint and shows the numbered badge; any
     * other mode shows the hint with that mode as its text and hides the badge.
     */
    public final void selectHint(int mode) {
        if (popupSprite != null) {
            return;
        }

        Actor fadeTarget;
        AlphaAction fadeAction;
        if (mode == 0) {
            // The hint is faded only if its q flag is set; the runnable then clears q, sets its
            // text to 0 and refits it.
            if (hintSprite != null && hintSprite.visible) {
                RunnableAction removeAction = new RunnableAction();
                removeAction.runnable = new Runnable() {
                    @Override
                    public final void run() {
                        hintSprite.visible = false;
                        hintSprite.setText(0);
                        fitHintSprite();
                    }
                };

                hintSprite.addAction(new SequenceAction(ActionFactory.newAlphaAction(0.0F, 0.2F), removeAction));
            }

            // The badge is built once. Its number comes from price at that moment, and later
            // changes to price do not reach it.
            if (shuffleSprite == null) {
                shuffleSprite = new Group();
                shuffleSprite.visible = false;

                var numberSprite = new Image(hintFont);
                shuffleSprite.addActor(numberSprite);
                shuffleSprite.setSize(numberSprite.width, numberSprite.height);

                float numberFontHeight = hintFont.regionHeight * 0.5F;

                var numberStyle = new Label.LabelStyle(hintStyle, Palette.labelColor);
                var numberLabel = new Label("1", numberStyle);
                numberLabel.setAlignment(Align.center, Align.center);
                numberLabel.setX(shuffleSprite.width * 0.56F);
                shuffleSprite.addActor(numberLabel);
                shuffleSprite.setX((width - shuffleSprite.width) * 0.5F);
                shuffleSprite.setY(-shuffleSprite.height * 0.5F);
                this.addActor(shuffleSprite);
                numberLabel.setText(price);

                var numberLayout = Pools.obtain(GlyphLayout.class);
                numberLayout.setText(numberLabel.style.font, numberLabel.text);
                // Caps the label's l at half of hintFont.p: p 40 gives a cap of 20, so an l of 25
                // is scaled by 0.8.
                if (numberLayout.height >= numberFontHeight) {
                    numberLabel.setFontScale(numberFontHeight / numberLayout.height);
                }

                // Vertical offset is -l * (1 - Q) plus 10% of the badge's v: l 25 and Q 0.8 give
                // -5 plus that margin.
                float labelScaleRatio = 1.0F - numberLabel.fontScaleY;
                float labelHeight = -numberLayout.height;
                labelHeight *= labelScaleRatio;
                numberLabel.setY(labelHeight + shuffleSprite.height * 0.1F);
                Pools.free(numberLayout);
            }

            shuffleSprite.visible = true;
            fadeTarget = shuffleSprite;
            fadeAction = ActionFactory.newAlphaAction(1.0F, 0.2F);
        } else {
            if (hintSprite == null) {
                var hintLogoStyle = new Label.LabelStyle(hintStyle, Palette.hintButtonColor);
                var hintLogo = new Sprite(Regions.hintLight);
                hintLogo.setColor(Palette.spriteTint);
                hintLogoStyle.background = new SpriteDrawable(hintLogo);
                hintSprite = new Label("3", hintLogoStyle);
                hintSprite.setFontScale(0.6F);
                hintSprite.setAlignment(Align.center, Align.center);
                hintSprite.setX(width * 0.65F);
                hintSprite.setY(-height * 0.05F);
                // The hint starts with B.d at 0 and q false, so the first pass through the branch
                // below runs the 1.0 action from that state.
                hintSprite.color.a = 0.0F;
                hintSprite.visible = false;
                this.addActor(hintSprite);
            }

            // A hidden hint gets text, fit and the 0.2 action, and shuffleSprite's q is cleared
            // afterwards. A visible hint only gets new text and a refit.
            if (!hintSprite.visible) {
                RunnableAction removeAction = new RunnableAction();
                removeAction.runnable = new Runnable() {
                    @Override
                    public final void run() {
                        if (shuffleSprite != null) {
                            shuffleSprite.visible = false;
                        }
                    }
                };

                hintSprite.visible = true;
                hintSprite.setText(mode);
                fitHintSprite();
                hintSprite.addAction(new SequenceAction(ActionFactory.newAlphaAction(1.0F, 0.2F), removeAction));
            } else {
                hintSprite.setText(mode);
                fitHintSprite();
            }

            // No fade when there is no badge or its q is already false.
            if (shuffleSprite == null || !shuffleSprite.visible) {
                return;
            }

            fadeTarget = shuffleSprite;
            fadeAction = ActionFactory.newAlphaAction(0.0F, 0.2F);
        }

        fadeTarget.addAction(fadeAction);
    }

    public HintButton(ImageButton.ImageButtonStyle style) {
        super(style);
    }
}
