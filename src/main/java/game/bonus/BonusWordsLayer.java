/*
 * Runs the coin counter at the top of the screen. spawnWords takes BonusWordActor coins from
 * TilePools.coins and starts each one after a staggered delay. Each coin flies on a curve to
 * bonusIcon, and its onFinish calls rebuildGlow to pulse the icon; only the coin marked last adds
 * a callback to that pulse. animateScore tweens the label through ScoreTween, which calls setScore
 * on every step. setScore writes the text, fits it to maxScoreWidth and positions it.
 * stopBonusWords returns any coins still on screen to the pool. All actions are kept in fields and
 * reset for reuse instead of being allocated again.
 */
package game.bonus;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.utils.Pools;

import anim.CurveMoveAction;

import com.google.android.gms.internal.ads.hl;

import game.pool.TilePools;

import app.intro.WordConnectScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.IntAction;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.audio.Sound;
import util.LayoutHelpers;

public final class BonusWordsLayer extends Group {
   public WordConnectScreen screen;
   public RunnableAction glowAction;
   public SequenceAction glowGroup;
   public ScaleToAction glowBig;
   public ScaleToAction glowSmall;
   public SequenceAction scoreSequence;
   public RunnableAction scoreCallback;
   public Image bonusIcon;
   public Label scoreLabel;
   public ScoreTween scoreTween;
   public Runnable spawnCallback;
   /**
    * The widest the score text may be before setScore scales the font down. GameStage derives it
    * from the coin and the "+" button.
    */
   public float maxScoreWidth;
   public ImageButton bonusButton;
   /**
    * The coins from the latest spawnWords call, kept so stopBonusWords can reach them. It is null
    * until the first spawn.
    */
   public Array<BonusWordActor> activeWords;
   /**
    * Set to true by stopBonusWords. Nothing in this class sets it back to false.
    */
   public boolean stopped;
   /** The coin count the label shows. */
   public int shownCoins;

   /**
    * Stops the bonus-word sound and returns to the pool each listed coin that is still attached to
    * a parent. A coin that already arrived has removed itself in onFinish and gone back to the
    * pool there, so the parent check keeps it from being freed a second time.
    */
   public final void stopBonusWords() {
      this.stopped = true;
      if (this.activeWords != null) {
         this.screen.game.assets.get(Sound.class, "sfx_moon_word_connect/moon_word_connect_bonus_word.mp3").stop();
         Array.ArrayIterator<BonusWordActor> iterator = this.activeWords.iterator();

         while (iterator.hasNext()) {
            BonusWordActor w = iterator.next();
            if (w.parent != null) {
               // The queued flight and shrink sequences are dropped, so a coin taken from the pool
               // later does not still carry them.
               w.clearActions();
               w.remove();
               w.reset();
               TilePools.coins.free(w);
            }
         }

         // The list is emptied so a later call does not revisit coins that the pool now owns.
         this.activeWords.clear();
      }
   }

   /**
    * Queues a pulse on bonusIcon: it scales to 1.1 over 0.05 s, then to 0.72 over 0.05 s, then
    * runs callback if one is given. The three actions and their sequence are reused fields, so
    * each one is reset before it is refilled.
    */
   public final void rebuildGlow(hl callback) {
      if (this.glowBig == null) {
         this.glowBig = new ScaleToAction();
      } else {
         this.glowBig.reset();
      }

      ScaleToAction v = this.glowBig;
      v.endX = 1.1F;
      v.endY = 1.1F;
      v.duration = 0.05F;
      if (this.glowSmall == null) {
         this.glowSmall = new ScaleToAction();
      }

      this.glowSmall.reset();
      v = this.glowSmall;
      v.endX = 0.72F;
      v.endY = 0.72F;
      v.duration = 0.05F;
      if (this.glowGroup == null) {
         this.glowGroup = new SequenceAction();
      } else {
         this.glowGroup.reset();
      }

      this.glowGroup.addAction(this.glowBig);
      this.glowGroup.addAction(this.glowSmall);
      // In the shown onFinish, only the coin marked last passes a non-null callback, so the
      // runnable step is added once per burst.
      if (callback != null) {
         if (this.glowAction == null) {
            this.glowAction = new RunnableAction();
         } else {
            this.glowAction.reset();
         }

         this.glowAction.runnable = callback;
         this.glowGroup.addAction(this.glowAction);
      }

      this.bonusIcon.addAction(this.glowGroup);
   }

   /**
    * Launches max coins centred on (xPos, yPos). Coin i waits i * 0.1 s, then follows a 0.3 s
    * curve to bonusIcon, then runs onFinish. A separate sequence shrinks it to 0.5 after its delay
    * plus 0.4 s. Example: max 3 gives flight delays of 0, 0.1 and 0.2 s, shrink delays of 0.4, 0.5
    * and 0.6 s, and only the third coin is marked last with wordCount 3. When max is 0 or less, no
    * coins are made.
    */
   public final void spawnWords(int max, float xPos, float yPos, Runnable callback) {
      this.spawnCallback = callback;
      if (this.activeWords == null) {
         this.activeWords = new Array<>();
      } else {
         this.activeWords.clear();
      }

      color.a = 1.0F;

      for (int i = 0; i < max; i++) {
         BonusWordActor actor = TilePools.coins.obtain();
         this.activeWords.add(actor);
         actor.setPosition(LayoutHelpers.subtractProduct(actor.width, actor.scaleX, 0.5F, xPos), LayoutHelpers.subtractProduct(actor.height, actor.scaleY, 0.5F, yPos));
         addActor(actor);
         float delay = i * 0.1F;
         boolean last = i == max - 1;
         actor.owner = this;
         actor.startDelay = delay;
         actor.last = last;
         actor.wordCount = max;
         if (actor.flightDelay == null) {
            actor.flightDelay = new DelayAction();
         } else {
            actor.flightDelay.reset();
         }

         actor.flightDelay.duration = delay;
         if (actor.shrinkDelay == null) {
            actor.shrinkDelay = new DelayAction();
         } else {
            actor.shrinkDelay.reset();
         }

         actor.shrinkDelay.duration = actor.flightDelay.duration + 0.4F;
         if (actor.shrink == null) {
            actor.shrink = new ScaleToAction();
         } else {
            actor.shrink.reset();
         }

         ScaleToAction v = actor.shrink;
         v.endX = 0.5F;
         v.endY = 0.5F;
         v.duration = 0.1F;
         if (actor.shrinkSequence == null) {
            actor.shrinkSequence = new SequenceAction();
         } else {
            actor.shrinkSequence.reset();
         }

         actor.shrinkSequence.addAction(actor.shrinkDelay);
         actor.shrinkSequence.addAction(actor.shrink);
         actor.addAction(actor.shrinkSequence);
         if (actor.trail == null) {
            actor.trail = new CurveMoveAction();
         } else {
            actor.trail.reset();
         }

         // The curve starts at the coin's placed position and ends at bonusIcon's position. The
         // first control point keeps the start's y, and the second takes the icon's x. The other
         // two coordinates come from LayoutHelpers.addScaledDifference with factor 0.5.
         CurveMoveAction to = actor.trail;
         float myDestX = actor.x;
         float myDestY = actor.y;
         to.startX = myDestX;
         to.startY = myDestY;
         Actor target = this.bonusIcon;
         float groupX = target.x;
         to.control1X = LayoutHelpers.addScaledDifference(groupX, myDestX, 0.5F, myDestX);
         to.control1Y = myDestY;
         float groupY = target.y;
         float midY = LayoutHelpers.addScaledDifference(groupY, myDestY, 0.5F, myDestY);
         to.control2X = groupX;
         to.control2Y = midY;
         to.endX = groupX;
         to.endY = groupY;
         to.duration = 0.3F;
         to.interpolation = Interpolation.pow2Out;
         if (actor.arrival == null) {
            actor.arrival = new RunnableAction();
         }

         actor.arrival.reset();
         actor.arrival.runnable = actor.onFinish;
         if (actor.flightSequence == null) {
            actor.flightSequence = new SequenceAction();
         }

         // The cached sequence is reset every time, even when new, so steps from an earlier flight
         // are cleared. The order delay, curve, arrival means onFinish runs only after the coin
         // reaches the icon.
         actor.flightSequence.reset();
         actor.flightSequence.addAction(actor.flightDelay);
         actor.flightSequence.addAction(actor.trail);
         actor.flightSequence.addAction(actor.arrival);
         actor.addAction(actor.flightSequence);
      }
   }

   /**
    * Tweens the label from scorePrev to scorePrev + scoreAdded, at 0.05 s per coin added. Example:
    * 40 plus 20 runs for 1 s and ends at 60. The one cached ScoreTween is reset on every call.
    */
   public final void animateScore(int scorePrev, int scoreAdded, Runnable callback) {
      if (this.scoreTween == null) {
         this.scoreTween = new ScoreTween();
      } else {
         this.scoreTween.reset();
      }

      ScoreTween tween = this.scoreTween;
      tween.interpolation = Interpolation.linear;
      tween.duration = scoreAdded * 0.05F;
      tween.start = scorePrev;
      tween.end = scorePrev + scoreAdded;
      Actor target = this.scoreLabel;
      // With no callback the tween alone goes on the label. Otherwise it is wrapped in a sequence,
      // so the callback runs only after the count reaches its end value.
      if (callback == null) {
         target.addAction(tween);
      } else {
         if (this.scoreSequence == null) {
            this.scoreSequence = new SequenceAction();
         } else {
            this.scoreSequence.reset();
         }

         if (this.scoreCallback == null) {
            this.scoreCallback = new RunnableAction();
         } else {
            this.scoreCallback.reset();
         }

         this.scoreCallback.runnable = callback;
         this.scoreSequence.addAction(this.scoreTween);
         this.scoreSequence.addAction(this.scoreCallback);
         target.addAction(this.scoreSequence);
      }
   }

   /**
    * Shrinks the label when its measured width exceeds maxScoreWidth. Example: text 200 wide with
    * a maximum of 150 gives setFontScale(0.75).
    */
   public final void setScore(int score) {
      Label label = this.scoreLabel;
      label.setText(score);
      this.shownCoins = score;
      // The text is measured with a pooled GlyphLayout using the label's font. The label's own
      // font scale does not affect this measure, which is what the documented example relies on.
      GlyphLayout measure = Pools.obtain(GlyphLayout.class);
      measure.setText(label.style.font, label.text);
      float textWidth = measure.width;
      float maxWidth = this.maxScoreWidth;
      if (textWidth > maxWidth) {
         label.setFontScale(maxWidth / textWidth);
      }

      // The label sits at a fixed fraction of the space left beside it: 0.51 when there is a "+"
      // button, otherwise 0.6. Example: a layer 300 wide with a label 100 wide gives x = 200 *
      // 0.51 = 102. It is centred vertically.
      float space;
      float factor;
      if (this.bonusButton == null) {
         space = width - label.width;
         factor = 0.6F;
      } else {
         space = width - label.width;
         factor = 0.51F;
      }

      label.setX(space * factor);
      label.setY((height - label.height) * 0.5F);
      // The measure obtained from Pools.obtain is handed back with Pools.free, and it must not be used
      // afterwards.
      Pools.free(measure);
   }

   /**
    * An IntAction that turns each tween step into a whole number and passes it to setScore. The
    * end points are used exactly. Between them the value is truncated: start 40 and end 60 give 50
    * at 0.5 and 46 at 0.33, since 46.6 becomes 46.
    */
   public final class ScoreTween extends IntAction {
      public ScoreTween() {
         // Placeholder range, which animateScore overwrites before the tween runs.
         start = 0;
         end = 1;
      }

      @Override
      public final void update(float percent) {
         int value;
         if (percent == 0.0F) {
            value = this.start;
         } else if (percent == 1.0F) {
            value = end;
         } else {
            int start = this.start;
            value = (int) ((end - start) * percent + start);
         }

         this.value = value;
         int current = this.value;
         BonusWordsLayer.this.setScore(current);
      }
   }
}
