package app.wheel2;

import V0.i_2;
import V0.k_2;
import V0.m_2;
import V0.p_2;
import anim.tween.ActionFactory;

/**
 * Keeps an image swinging between two angles and blinking to a random partial alpha.
 */
public final class SparkleBurst implements Runnable {
   public final W0.f_2 image;
   public final float firstAngle;
   public final float secondAngle;

   public SparkleBurst(W0.f_2 image, float firstAngle, float secondAngle) {
      this.image = image;
      this.firstAngle = firstAngle;
      this.secondAngle = secondAngle;
   }

   @Override
   public final void run() {
      // Durations are drawn once per run, not per cycle.
      float f1 = R0.f_2.f(2.0F, 3.0F);
      m_2 rotateToFirst = ActionFactory.newRotateToAction(this.firstAngle, f1, null);
      float f2 = R0.f_2.f(2.0F, 3.0F);
      k_2 swing = ActionFactory.newRepeatForeverAction(ActionFactory.newSequenceAction(rotateToFirst, ActionFactory.newRotateToAction(this.secondAngle, f2, null)));
      U0.b_2 target = this.image;
      target.A(swing);
      V0.c_2 firstDelay = ActionFactory.newWaitAction(R0.f_2.f(0.5F, 1.5F));
      V0.a_2 fadeOut = ActionFactory.newAlphaAction(0.0F, 0.5F);
      V0.c_2 secondDelay = ActionFactory.newWaitAction(R0.f_2.f(0.5F, 1.0F));
      // Fades back to a random alpha between 0.4 and 0.8 rather than to full.
      V0.a_2 fadeIn = ActionFactory.newAlphaAction(R0.f_2.f(0.4F, 0.8F), 0.5F);
      i_2 blink = (p_2)ActionFactory.obtainAction(p_2.class);
      blink.e(firstDelay);
      blink.e(fadeOut);
      blink.e(secondDelay);
      blink.e(fadeIn);
      target.A(ActionFactory.newRepeatForeverAction(blink));
   }
}
