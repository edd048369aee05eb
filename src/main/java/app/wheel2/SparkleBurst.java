/*
 * Starts two endless animations that run side by side on one sparkle image: a swing between two
 * rotation angles, and a blink that fades the image out and back in.
 */
package app.wheel2;

import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import anim.tween.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class SparkleBurst implements Runnable {
   public final Image image;
   public final float firstAngle;
   public final float secondAngle;

   public SparkleBurst(Image image, float firstAngle, float secondAngle) {
      this.image = image;
      this.firstAngle = firstAngle;
      this.secondAngle = secondAngle;
   }

   @Override
   public final void run() {
      // Both swing durations are drawn once, between 2 and 3 seconds, so every repeat of the swing
      // keeps the same timing.
      float f1 = MathUtils.random(2.0F, 3.0F);
      RotateToAction rotateToFirst = ActionFactory.newRotateToAction(this.firstAngle, f1, null);
      float f2 = MathUtils.random(2.0F, 3.0F);
      RepeatAction swing = ActionFactory.newRepeatForeverAction(ActionFactory.newSequenceAction(rotateToFirst, ActionFactory.newRotateToAction(this.secondAngle, f2, null)));
      Actor target = this.image;
      target.addAction(swing);
      DelayAction firstDelay = ActionFactory.newWaitAction(MathUtils.random(0.5F, 1.5F));
      AlphaAction fadeOut = ActionFactory.newAlphaAction(0.0F, 0.5F);
      DelayAction secondDelay = ActionFactory.newWaitAction(MathUtils.random(0.5F, 1.0F));
      // These random waits and the final alpha are also fixed when the action is built, so each
      // loop reaches the same alpha, somewhere from 0.4 to 0.8.
      AlphaAction fadeIn = ActionFactory.newAlphaAction(MathUtils.random(0.4F, 0.8F), 0.5F);
      // The class requested is SequenceAction, so the four steps added below run in turn: wait,
      // fade to transparent, wait, then fade back.
      ParallelAction blink = ActionFactory.obtainAction(SequenceAction.class);
      blink.addAction(firstDelay);
      blink.addAction(fadeOut);
      blink.addAction(secondDelay);
      blink.addAction(fadeIn);
      target.addAction(ActionFactory.newRepeatForeverAction(blink));
   }
}
