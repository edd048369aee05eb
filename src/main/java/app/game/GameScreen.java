package app.game;

import actions.AlphaAction;
import actions.DelayAction;
import actions.FadeAction;
import actions.ParallelAction;
import actions.RotateAction2;

import app.intro.WordConnectScreen;

import background.Surface;

import collection.ObjectList;

import game.moon.SparkParticle;
import game.moonwordconnect.WordParticle;
import game.pool.ParticlePools;

import math.MathUtils;

import render.Batch;

import scene.Actor;
import scene.Group;

import theme.Palette;

import widget.Button;
import widget.ButtonGroup;
import widget.Coin;
import widget.PlayButtonWidget;

/**
 * Round screen holding the play field, HUD, result overlay and a spark emitter, plus cached
 * actions reused between rounds.
 */
public final class GameScreen extends Group {
    public Surface backdrop;
    public Group playField;
    public Coin spawnArea;
    public Group resultScreen;
    public PlayButtonWidget hudGroup;
    public ParticleEmitter particles;
    public float touchX;
    public float touchY;
    public AlphaAction fadeIn;
    public DelayAction pauseAction;
    public ParallelAction sequenceAction;
    public ShowEffectRunnable spawnRunnable;
    public ResetEffectsRunnable resetRunnable;
    public WordConnectScreen levelHost;
    public ObjectList<SparkParticle> particlePool;
    public Coin timerA;
    public Coin timerB;
    public Coin timerC;
    public RotateAction2 scaleIn;
    public RotateAction2 scaleOut;
    public FadeAction alphaIn;
    public FadeAction alphaOut;
    public Group bonusLayer;
    public ButtonGroup overlay;
    public Runnable effectCallback;
    public Button scoreLabel;

    public final void endLevel() {
        WordConnectScreen host = this.levelHost;
        Actor bonusWords = host.gameStage.bonusWords;
        // Hands the bonus words back to the game stage at their saved position
        if (bonusWords.owner == this) {
            bonusWords.stopActions();
            // touchX and touchY must already hold the position to restore. They are not set here.
            host.gameStage.bonusWords.setPosition(this.touchX, this.touchY);
            host.gameStage.resetWords(host.gameStage.bonusWords);
            host.gameStage.bonusWords.color.a = 1.0f;
            this.resultScreen.running = false;
        }
    }

    /**
     * Moves and draws the spark burst each frame. Motion is per frame, so its speed follows the
     * frame rate.
     */
    public final class ParticleEmitter extends Actor {
        @Override
        public final void draw(Batch batch, float alpha) {
            if (playField == null) {
                return;
            }
            // Spawns one particle per frame until 25 exist; far-off ones are respawned
            if (particlePool.size < 25) {
                SparkParticle spark = (SparkParticle) ParticlePools.sparkPool.obtain();
                spark.setColor(Palette.accent);
                this.initParticle(spark);
                particlePool.add(spark);
            }
            ObjectList<SparkParticle> pool = particlePool;
            for (int i = 0; i < pool.size; ++i) {
                WordParticle particle = (WordParticle) pool.get(i);
                particle.x += particle.vx;
                particle.y += particle.vy;
                float dx = particle.x - particle.startX;
                float dy = particle.y - particle.startY;
                // Distance is measured in a straight line from the spawn centre.
                particle.distance = (float) Math.sqrt(dx * dx + dy * dy);
                particle.speed *= particle.friction;
                // Size shrinks 0.5 percent per frame, to about 0.61 after 100 frames.
                particle.size *= 0.995f;
                particle.setPosition(particle.x, particle.y);
                particle.setSize(particle.size);
                particle.setRotation(particle.rotation);
                particle.setAlpha(0.7f);
                particle.draw(batch);
                // Particles beyond 40 percent of world width from spawn are reinitialised in
                // place, so the list never exceeds 25.
                if (!(particle.distance > stage.viewport.worldWidth * 0.4f)) continue;
                this.initParticle(particle);
            }
        }

        public final void initParticle(WordParticle particle) {
            // Random direction in radians over a full circle. 57.295776 converts it to degrees for
            // the rotation.
            float dir = MathUtils.random.nextFloat() * 6.283185f;
            float cos = MathUtils.cos(dir);
            float sin = MathUtils.sin(dir);
            particle.rotation = dir * 57.295776f;
            // Every particle starts at the centre of spawnArea.
            particle.x = particle.startX = spawnArea.x + (spawnArea.width * 0.5f);
            particle.y = particle.startY = spawnArea.y + (spawnArea.height * 0.5f);
            particle.size = MathUtils.range(0.6f, 1.2f);
            particle.spin = MathUtils.random.nextFloat() * 360.0f;
            particle.friction = 0.98f;
            particle.distance = 0.0f;
            float area = stage.viewport.worldWidth;
            // Per-frame speed is 0.1 to 0.3 percent of world width. For a width of 480 that is
            // 0.48 to 1.44.
            float velocity = MathUtils.range(area * 0.001f, area * 0.003f);
            particle.vx = cos * velocity;
            particle.vy = sin * velocity;
            particle.setColor(Palette.accent);
        }
    }
}
