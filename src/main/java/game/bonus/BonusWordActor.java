package game.bonus;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.badlogic.gdx.utils.Pool;

import anim.CurveMoveAction;

import res.Regions;

import theme.Palette;

import com.google.android.gms.internal.ads.hl;

import particles.Particle;

import game.pool.TilePools;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.audio.Sound;

/**
 * A pooled bonus word. spawnWords configures it, it flies to the bonus icon, and onFinish hands it
 * back to TilePools.coins.
 */
public final class BonusWordActor extends Image implements Pool.Poolable {
   public float elapsed;
   public BonusWordsLayer owner;
   public DelayAction flightDelay;
   public DelayAction shrinkDelay;
   public CurveMoveAction trail;
   public ScaleToAction shrink;
   public SequenceAction shrinkSequence;
   public SequenceAction flightSequence;
   public RunnableAction arrival;
   public final Array<Particle> particles = new Array<>();
   public float startDelay;
   public boolean last;
   public int wordCount;

   public BonusWordActor() {
      super(Regions.coinViewCoin);
      setOrigin(Align.center);
   }

   @Override
   public final void reset() {
      scaleX = 0.7F;
      scaleY = 0.7F;
      this.elapsed = 0.0F;
      this.particles.clear();
   }

   @Override
   public final void draw(SpriteBatch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      float previous = this.elapsed;
      this.elapsed = Gdx.graphics.getDeltaTime() + previous;
      Color c = color;
      batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
      float time = this.elapsed;
      float delay = this.startDelay;
      Array<Particle> list = this.particles;
      // Once startDelay has passed, one particle is added per drawn frame until ten exist.
      // Particles are only dropped by y().
      if (time > delay && list.size < 10) {
         Sprite particle = new Particle(Regions.sparkle);
         particle.setColor(Palette.particleTint);
         ((Array) list).add(particle);
      }

      for (int i = 0; i < list.size; i++) {
         Sprite particle = list.get(i);
         Color tint = particle.getColor();
         float green = tint.g;
         particle.setColor(tint.r, green, tint.b, c.a * 0.8F);
         float width = this.width;
         float centerX = width * 0.5F - particle.width * 0.5F;
         float centerY = this.height * 0.5F - particle.height * 0.5F;
         // Random jitter up to 10% of width and height either way. Example: width 100 gives an
         // offset between -10 and 10.
         float jitterX = MathUtils.random(-width * 0.1F, width * 0.1F) + centerX;
         float height = this.height;
         float jitterY = MathUtils.random(-height * 0.1F, height * 0.1F) + centerY;
         // degreesToRadians converts the rotation from degrees to radians
         float particleX = x - MathUtils.cos(rotation * MathUtils.degreesToRadians) * this.width * 0.5F + jitterX;
         float particleY = y - MathUtils.sin(rotation * MathUtils.degreesToRadians) * this.height * 0.5F + jitterY;
         // Position is set only when scaleX is exactly 1.0. scaleX drops by 0.1 per frame and is reset to
         // exactly 1.0 once it reaches zero, so each particle is re-placed about every ten frames.
         if (particle.scaleX == 1.0F) {
            particle.setPosition(particleX, particleY);
         }

         particle.draw(batch);
         particle.setScale(particle.scaleX - 0.1F);
         if (particle.scaleX <= 0.0F) {
            particle.setScale(1.0F);
         }
      }

      // Restores full alpha on the batch after the 0.8-scaled particles.
      batch.setColor(c.r, c.g, c.b, 1.0F);
   }

   public final Runnable onFinish = new Runnable() {
      @Override
      public final void run() {
         BonusWordActor actor = BonusWordActor.this;
         BonusWordsLayer layer = actor.owner;
         hl callback;
         // Only the last word of a spawn passes a callback, so the glow callback is attached once
         // per batch.
         if (actor.last) {
            int count = actor.wordCount;
            callback = new hl(count, 1, layer);
         } else {
            callback = null;
         }

         layer.rebuildGlow(callback);
         // The actor is reset before it goes back to the pool. It must not be touched after
         // TilePools.coins.free.
         actor.remove();
         actor.reset();
         TilePools.coins.free(actor);
         // The bonus-word sound plays unless the game is muted.
         if (!app.common.DateHolidayUtils.muted) {
            actor.owner.screen.game.assets.get(Sound.class, "sfx_moon_word_connect/moon_word_connect_bonus_word.mp3")
               .play(1.0F);
         }
      }
   };
}
