package game.bonus;

import V0.n_2;
import V0.o_2;
import V0.p_2;

import W0.f_2;
import W0.g_2;
import W0.i_2;

import Y0.x_2;

import anim.CurveMoveAction;

import com.google.android.gms.internal.ads.hl;

import game.pool.TilePools;

import app.intro.WordConnectScreen;

/**
 * Spawns bonus words that fly to bonusIcon. It pulses the icon as each word arrives and tweens the
 * score label.
 */
public final class BonusWordsLayer extends U0.e_2 {
   public WordConnectScreen screen;
   public n_2 glowAction;
   public p_2 glowGroup;
   public o_2 glowBig;
   public o_2 glowSmall;
   public p_2 scoreSequence;
   public n_2 scoreCallback;
   public f_2 bonusIcon;
   public i_2 scoreLabel;
   public ScoreTween scoreTween;
   public Runnable spawnCallback;
   public float maxScoreWidth;
   public g_2 bonusButton;
   public Y0.a_2<BonusWordActor> activeWords;
   public boolean stopped;
   /** The coin count the label shows. */
   public int shownCoins;

   /**
    * Stops the bonus sound and returns the listed words to the pool. Only words with a non-null k
    * are freed.
    */
   public final void stopBonusWords() {
      this.stopped = true;
      if (this.activeWords != null) {
         this.screen.game.assets.get(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_bonus_word.mp3").stop();
         Y0.a_2.b_2<BonusWordActor> iterator = this.activeWords.iterator();

         while (iterator.hasNext()) {
            BonusWordActor w = iterator.next();
            if (w.k != null) {
               w.C();
               w.R();
               w.y();
               TilePools.coins.b(w);
            }
         }

         // Clearing lets the next spawnWords start from an empty list.
         this.activeWords.clear();
      }
   }

   /**
    * Reuses the glow actions, resetting each with y() instead of allocating. Order is glowBig,
    * then glowSmall, then the callback action when one is given.
    */
   public final void rebuildGlow(hl callback) {
      if (this.glowBig == null) {
         this.glowBig = new o_2();
      } else {
         this.glowBig.y();
      }

      // glowBig takes 1.1 with 0.05, and glowSmall takes 0.72 with 0.05.
      o_2 v = this.glowBig;
      v.t = 1.1F;
      v.u = 1.1F;
      v.m = 0.05F;
      if (this.glowSmall == null) {
         this.glowSmall = new o_2();
      }

      this.glowSmall.y();
      v = this.glowSmall;
      v.t = 0.72F;
      v.u = 0.72F;
      v.m = 0.05F;
      if (this.glowGroup == null) {
         this.glowGroup = new p_2();
      } else {
         this.glowGroup.y();
      }

      this.glowGroup.e(this.glowBig);
      this.glowGroup.e(this.glowSmall);
      if (callback != null) {
         if (this.glowAction == null) {
            this.glowAction = new n_2();
         } else {
            this.glowAction.y();
         }

         this.glowAction.m = callback;
         this.glowGroup.e(this.glowAction);
      }

      this.bonusIcon.A(this.glowGroup);
   }

   /**
    * Spawns max words at xPos, yPos, each delayed 0.1 more than the previous one. Example: max 5
    * gives delays 0, 0.1, 0.2, 0.3 and 0.4. With max 0, nothing spawns and no callback is
    * attached.
    */
   public final void spawnWords(int max, float xPos, float yPos, Runnable callback) {
      this.spawnCallback = callback;
      if (this.activeWords == null) {
         this.activeWords = new Y0.a_2<>();
      } else {
         this.activeWords.clear();
      }

      B.d = 1.0F;

      for (int i = 0; i < max; i++) {
         BonusWordActor actor = TilePools.coins.e();
         this.activeWords.b(actor);
         actor.X(D0.g_2.a(actor.u_3, actor.y, 0.5F, xPos), D0.g_2.a(actor.v, actor.z, 0.5F, yPos));
         i0(actor);
         float delay = i * 0.1F;
         // Only the final word is marked last, so its onFinish passes the completion callback to
         // rebuildGlow.
         boolean last = i == max - 1;
         actor.owner = this;
         actor.startDelay = delay;
         actor.last = last;
         actor.wordCount = max;
         if (actor.flightDelay == null) {
            actor.flightDelay = new V0.c_2();
         } else {
            actor.flightDelay.y();
         }

         actor.flightDelay.n = delay;
         if (actor.shrinkDelay == null) {
            actor.shrinkDelay = new V0.c_2();
         } else {
            actor.shrinkDelay.y();
         }

         // The shrink delay trails the flight delay by 0.4. Example: the third word (i = 2) has a
         // flight delay of 0.2 and a shrink delay of 0.6.
         actor.shrinkDelay.n = actor.flightDelay.n + 0.4F;
         if (actor.shrink == null) {
            actor.shrink = new o_2();
         } else {
            actor.shrink.y();
         }

         o_2 v = actor.shrink;
         v.t = 0.5F;
         v.u = 0.5F;
         v.m = 0.1F;
         if (actor.shrinkSequence == null) {
            actor.shrinkSequence = new p_2();
         } else {
            actor.shrinkSequence.y();
         }

         actor.shrinkSequence.e(actor.shrinkDelay);
         actor.shrinkSequence.e(actor.shrink);
         actor.A(actor.shrinkSequence);
         if (actor.trail == null) {
            actor.trail = new CurveMoveAction();
         } else {
            actor.trail.y();
         }

         // A four-point path. It starts at the actor's own position and ends at bonusIcon's. The
         // two middle points mix both positions with factor 0.5.
         CurveMoveAction to = actor.trail;
         float myDestX = actor.s;
         float myDestY = actor.t;
         to.startX = myDestX;
         to.startY = myDestY;
         U0.b_2 target = this.bonusIcon;
         float groupX = target.s;
         to.control1X = D0.g_2.g(groupX, myDestX, 0.5F, myDestX);
         to.control1Y = myDestY;
         float groupY = target.t;
         float midY = D0.g_2.g(groupY, myDestY, 0.5F, myDestY);
         to.control2X = groupX;
         to.control2Y = midY;
         to.endX = groupX;
         to.endY = groupY;
         to.m = 0.3F;
         to.o = R0.e_2.d;
         if (actor.arrival == null) {
            actor.arrival = new n_2();
         }

         // Reset on every spawn because a pooled actor may still hold state from an earlier run.
         actor.arrival.y();
         actor.arrival.m = actor.onFinish;
         if (actor.flightSequence == null) {
            actor.flightSequence = new p_2();
         }

         // Flight order: the staggered delay, then the path, then the arrival callback that runs
         // onFinish.
         actor.flightSequence.y();
         actor.flightSequence.e(actor.flightDelay);
         actor.flightSequence.e(actor.trail);
         actor.flightSequence.e(actor.arrival);
         actor.A(actor.flightSequence);
      }
   }

   /**
    * Tweens the score label from scorePrev to scorePrev + scoreAdded. Example: 20 added gives m =
    * 1.0.
    */
   public final void animateScore(int scorePrev, int scoreAdded, Runnable callback) {
      if (this.scoreTween == null) {
         this.scoreTween = new ScoreTween();
      } else {
         this.scoreTween.y();
      }

      ScoreTween tween = this.scoreTween;
      tween.o = R0.e_2.g;
      tween.m = scoreAdded * 0.05F;
      tween.r = scorePrev;
      tween.s = scorePrev + scoreAdded;
      U0.b_2 target = this.scoreLabel;
      // Without a callback the tween runs alone. With one, a sequence runs the callback after the
      // tween.
      if (callback == null) {
         target.A(tween);
      } else {
         if (this.scoreSequence == null) {
            this.scoreSequence = new p_2();
         } else {
            this.scoreSequence.y();
         }

         if (this.scoreCallback == null) {
            this.scoreCallback = new n_2();
         } else {
            this.scoreCallback.y();
         }

         this.scoreCallback.m = callback;
         this.scoreSequence.e(this.scoreTween);
         this.scoreSequence.e(this.scoreCallback);
         target.A(this.scoreSequence);
      }
   }

   /**
    * Shrinks the label when its measured width exceeds maxScoreWidth. Example: text 200 wide with
    * a maximum of 150 gives l0(0.75).
    */
   public final void setScore(int score) {
      i_2 label = this.scoreLabel;
      label.n0(score);
      this.shownCoins = score;
      E0.d_2 measure = x_2.c(E0.d_2.class);
      measure.b(label.E.a, label.H);
      float textWidth = measure.k;
      float maxWidth = this.maxScoreWidth;
      if (textWidth > maxWidth) {
         label.l0(maxWidth / textWidth);
      }

      float space;
      float factor;
      // Horizontal placement uses a factor of 0.6 of the free space, or 0.51 when bonusButton is
      // present.
      if (this.bonusButton == null) {
         space = u_3 - label.u_3;
         factor = 0.6F;
      } else {
         space = u_3 - label.u_3;
         factor = 0.51F;
      }

      label.d0(space * factor);
      label.e0((v - label.v) * 0.5F);
      // The measure obtained from x_2.c is handed back with x_2.a, and it must not be used
      // afterwards.
      x_2.a(measure);
   }

   /**
    * Interpolates an int from r to s. The endpoints are returned exactly and values in between are
    * truncated. Example: r 10, s 30, percent 0.5 gives 20.
    */
   public final class ScoreTween extends V0.f_2 {
      public ScoreTween() {
         r = 0;
         s = 1;
      }

      @Override
      public final void f(float percent) {
         int value;
         if (percent == 0.0F) {
            value = this.r;
         } else if (percent == 1.0F) {
            value = s;
         } else {
            int start = this.r;
            value = (int) ((s - start) * percent + start);
         }

         this.t = value;
         int current = this.t;
         BonusWordsLayer.this.setScore(current);
      }
   }

}
