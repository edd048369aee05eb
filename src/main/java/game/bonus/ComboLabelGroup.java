/*
 * Shows the combo message in the title strip and can play the combo frame animation once over it.
 * showCombo sets the text, shrinks it to fit 90% of the group's width and centres it. For a
 * positive score it starts the animation; otherwise it calls onFinished at once. On each draw
 * while the animation runs, animTime grows by the frame delta. The frame for that time is drawn at
 * double size, and on the last frame the animation stops and onFinished runs. The animation frames
 * are built on the first draw that needs them and are then kept.
 */
package game.bonus;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.utils.Pools;

import res.Regions;

import anim.tween.ActionFactory;

import popups.HowToPlayPopup;

import app.intro.MoonWordConnectGameScreen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public final class ComboLabelGroup extends Group {
   public float animTime;
   public boolean animating;
   public MoonWordConnectGameScreen screen;
   public Label label;
   public Label shadowLabel;
   public HowToPlayPopup popup;
   public Animation<TextureRegion> animFrames;
   public Runnable onFinished;

   @Override
   public final void draw(SpriteBatch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      // A white tint at 70% alpha is set on the batch before the frame is drawn, so the frame
      // appears partly transparent.
      batch.setColor(1.0F, 1.0F, 1.0F, 0.7F);
      if (this.animating) {
         float previous = this.animTime;
         this.animTime = Gdx.graphics.getDeltaTime() + previous;
         if (this.animFrames == null) {
            // Each frame lasts 0.016666 s, so the animation runs at about sixty frames per second.
            this.animFrames = new Animation<>(0.016666F, Regions.combo, 0);
         }

         int frameIndex = this.animFrames.getKeyFrameIndex(this.animTime);
         TextureRegion frame = this.animFrames.getKeyFrame(this.animTime);
         float width = this.width;
         float frameWidth = frame.regionWidth;
         int frameHeight = frame.regionHeight;
         // The frame is centred across the group's width, centred vertically on the group's y, and
         // scaled 2x around its own centre using the group's rotation.
         float x = (width - frameWidth) * 0.5F + this.x;
         float y = -frameHeight * 0.5F + this.y;
         float height = frameHeight;
         batch.draw(frame, x, y, frameWidth * 0.5F, height * 0.5F, frameWidth, height, 2.0F, 2.0F, rotation);
         // The end is detected by frame index, so it fires on the first draw that lands on the
         // last frame, even when a long delta skips the frames in between.
         if (frameIndex == this.animFrames.keyFrames.length - 1) {
            this.animating = false;
            this.animTime = 0.0F;
            Runnable runnable = this.onFinished;
            if (runnable != null) {
               runnable.run();
            }
         }
      } else {
         // While idle, the clock is held at zero so the next run starts from the first frame.
         this.animTime = 0.0F;
      }
   }

   /**
    * Negative scores are shown as 0. Example: a group 400 wide with text 380 wide gives 380 >=
    * 360, so the font scale becomes 360/380. The label then goes to x = (400 - 360) / 2 = 20.
    */
   public final void showCombo(int score, Runnable onFinished) {
      this.onFinished = onFinished;
      String message = ActionFactory.formatMessage("combo_top", Math.max(score, 0));
      label.setText(message);
      GlyphLayout measure = Pools.obtain(GlyphLayout.class);
      measure.setText(label.style.font, label.text);
      float textWidth = measure.width;
      float guideWidth = this.width;
      if (textWidth >= guideWidth * 0.9F) {
         label.setFontScale(guideWidth * 0.9F / textWidth);
      }

      label.setX((this.width - measure.width * label.fontScaleX) * 0.5F);
      Pools.free(measure);
      if (score > 0) {
         this.animTime = 0.0F;
         this.animating = true;
      } else if (onFinished != null) {
         onFinished.run();
      }
   }
}
