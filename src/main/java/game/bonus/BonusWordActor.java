package game.bonus;

import E0.j_2;
import E0.k_2;

import L2.C_2;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import W0.f_2;

import Y0.w_2;

import anim.CurveMoveAction;

import res.Regions;

import theme.Palette;

import com.google.android.gms.internal.ads.hl;

import particles.Particle;

import game.pool.TilePools;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;

/**
 * A pooled bonus word. spawnWords configures it, it flies to the bonus icon, and onFinish hands it
 * back to TilePools.coins.
 */
public final class BonusWordActor extends f_2 implements w_2.a_2 {
   public float elapsed;
   public BonusWordsLayer owner;
   public DelayAction flightDelay;
   public DelayAction shrinkDelay;
   public CurveMoveAction trail;
   public ScaleToAction shrink;
   public SequenceAction shrinkSequence;
   public SequenceAction flightSequence;
   public RunnableAction arrival;
   public final Y0.a_2<Particle> particles = new Y0.a_2<>();
   public float startDelay;
   public boolean last;
   public int wordCount;

   public BonusWordActor() {
      super(Regions.coinViewCoin);
      setOrigin(1);
   }

   @Override
   public final void y() {
      scaleX = 0.7F;
      scaleY = 0.7F;
      this.elapsed = 0.0F;
      this.particles.clear();
   }

   @Override
   public final void draw(k_2 batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      float previous = this.elapsed;
      this.elapsed = C_2.b.c() + previous;
      D0.a_2 c = color;
      batch.p(c.a, c.b, c.c, c.d * parentAlpha);
      float time = this.elapsed;
      float delay = this.startDelay;
      Y0.a_2<Particle> list = this.particles;
      // Once startDelay has passed, one particle is added per drawn frame until ten exist.
      // Particles are only dropped by y().
      if (time > delay && list.k < 10) {
         j_2 particle = new Particle(Regions.sparkle);
         particle.m(Palette.particleTint);
         ((Y0.a_2) list).b(particle);
      }

      for (int i = 0; i < list.k; i++) {
         j_2 particle = (Particle) list.get(i);
         D0.a_2 tint = particle.e();
         float green = tint.b;
         particle.l(tint.a, green, tint.c, c.d * 0.8F);
         float width = this.width;
         float centerX = width * 0.5F - particle.u * 0.5F;
         float centerY = this.height * 0.5F - particle.v * 0.5F;
         // Random jitter up to 10% of width and height either way. Example: width 100 gives an
         // offset between -10 and 10.
         float jitterX = R0.f_2.f(-width * 0.1F, width * 0.1F) + centerX;
         float height = this.height;
         float jitterY = R0.f_2.f(-height * 0.1F, height * 0.1F) + centerY;
         // 0.017453292F converts the rotation from degrees to radians
         float particleX = x - R0.f_2.c(rotation * 0.017453292F) * this.width * 0.5F + jitterX;
         float particleY = y - R0.f_2.h(rotation * 0.017453292F) * this.height * 0.5F + jitterY;
         // Position is set only when z is exactly 1.0. z drops by 0.1 per frame and is reset to
         // exactly 1.0 once it reaches zero, so each particle is re-placed about every ten frames.
         if (particle.z == 1.0F) {
            particle.o(particleX, particleY);
         }

         particle.d(batch);
         particle.q(particle.z - 0.1F);
         if (particle.z <= 0.0F) {
            particle.q(1.0F);
         }
      }

      // Restores full alpha on the batch after the 0.8-scaled particles.
      batch.p(c.a, c.b, c.c, 1.0F);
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
         // TilePools.coins.b.
         actor.remove();
         actor.y();
         TilePools.coins.b(actor);
         // The bonus-word sound plays unless the game is muted.
         if (!app.common.DateHolidayUtils.muted) {
            actor.owner.screen.game.assets.get(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_bonus_word.mp3")
               .j(1.0F);
         }
      }
   };
}
