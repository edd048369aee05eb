/*
 * Holds the pieces of the level-clear popup and the state its helpers share. EndRoundListener and
 * ComboFadeOutRunnable call endLevel, which moves the bonus words back into the host's top bar
 * while this group is their parent. ResetEffectsRunnable reuses the action fields here and empties
 * particlePool. The inner ParticleEmitter draws sparks flying out from the centre of cupImage.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;

import app.intro.BaseGameScreen;

import app.intro.MoonWordConnectGameScreen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import game.moon.SparkParticle;
import particles.Particle;
import game.pool.TilePools;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import theme.Palette;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

public final class LevelClearPopup extends Group {
    public MoonWordConnectGameScreen gameScreen;
    public Group playField;
    public Image cupImage;
    public Group comboGroup;
    public TextButton nextButton;
    public ParticleEmitter particles;
    /**
     * Where endLevel puts the bonus words back in the top bar.
     */
    public float bonusWordsX;
    public float bonusWordsY;
    /**
     * Kept so ResetEffectsRunnable can reset and reuse these actions on each run instead of
     * allocating new ones.
     */
    public AlphaAction fadeOutAction;
    public RunnableAction callbackAction;
    public SequenceAction sequenceAction;
    public ComboFadeOutRunnable comboFadeOut;
    public ResetEffectsRunnable resetRunnable;
    public BaseGameScreen levelHost;
    /**
     * Sparks in flight, taken from TilePools.sparkPool and freed back to it by
     * ResetEffectsRunnable. ParticleEmitter adds to it only while it holds fewer than 25.
     */
    public Array<SparkParticle> particlePool;
    public Image outerRays;
    public Image innerRays;
    public Image timerC;
    public RotateByAction outerSpin;
    public RotateByAction innerSpin;
    public RepeatAction outerSpinForever;
    public RepeatAction innerSpinForever;
    public Group endBox;
    public ImageButton dictionaryButton;
    /**
     * Run by callbackAction after ResetEffectsRunnable has faded the popup out.
     */
    public Runnable effectCallback;
    public Label scoreLabel;
    /** The level-clear title image on the play field. */
    public Image titleImage;

    public final void endLevel() {
        BaseGameScreen host = this.levelHost;
        Actor bonusWords = host.topBar.bonusWords;
        // Hands the bonus words back to the game stage at their saved position
        if (bonusWords.parent == this) {
            // Drops pending actions such as a running fade, so they cannot keep changing the words
            // after alpha is set back to 1 below.
            bonusWords.clearActions();
            // bonusWordsX and bonusWordsY must already hold the position to restore. They are not set here.
            host.topBar.bonusWords.setPosition(this.bonusWordsX, this.bonusWordsY);
            // Adding to the top bar takes the words out of this group, so a second call sees
            // another parent and does nothing.
            host.topBar.addActor(host.topBar.bonusWords);
            host.topBar.bonusWords.color.a = 1.0f;
            host.topBar.bonusWords.stopped = false;
        }
    }

    public final class ParticleEmitter extends Actor {
        @Override
        public final void draw(SpriteBatch batch, float alpha) {
            // Nothing is spawned or drawn until playField has been set.
            if (playField == null) {
                return;
            }
            // Spawns one particle per frame until 25 exist; far-off ones are respawned
            if (particlePool.size < 25) {
                SparkParticle spark = TilePools.sparkPool.obtain();
                spark.setColor(Palette.accent);
                this.initParticle(spark);
                particlePool.add(spark);
            }
            Array<SparkParticle> pool = particlePool;
            // Each spark moves by a fixed velocity per frame while its scale shrinks 0.5% per
            // frame; for example, 1.0 drops to about 0.61 after 100 frames.
            for (int i = 0; i < pool.size; ++i) {
                Particle particle = (Particle) pool.get(i);
                particle.posX += particle.velocityX;
                particle.posY += particle.velocityY;
                float dx = particle.posX - particle.offsetX;
                float dy = particle.posY - particle.offsetY;
                particle.distance = (float) Math.sqrt(dx * dx + dy * dy);
                particle.speed *= particle.damping;
                particle.scaleValue *= 0.995f;
                particle.setPosition(particle.posX, particle.posY);
                particle.setScale(particle.scaleValue);
                particle.setRotation(particle.rotation);
                particle.setAlpha(0.7f);
                particle.draw(batch);
                // A spark restarts at the centre once it is more than 40% of the world width from
                // its start. With a width of 720 the limit is 288, which takes 133 to 400 frames
                // at the 0.72 to 2.16 per frame set in initParticle.
                if (!(particle.distance > stage.viewport.worldWidth * 0.4f)) continue;
                this.initParticle(particle);
            }
        }

        public final void initParticle(Particle particle) {
            // Random direction in radians over a full circle. radiansToDegrees converts it to degrees for
            // the rotation.
            float dir = MathUtils.random.nextFloat() * 6.283185f;
            float cos = MathUtils.cos(dir);
            float sin = MathUtils.sin(dir);
            particle.rotation = dir * MathUtils.radiansToDegrees;
            // Every particle starts at the centre of cupImage.
            particle.posX = particle.offsetX = cupImage.x + (cupImage.width * 0.5f);
            particle.posY = particle.offsetY = cupImage.y + (cupImage.height * 0.5f);
            particle.scaleValue = MathUtils.random(0.6f, 1.2f);
            particle.angle = MathUtils.random.nextFloat() * 360.0f;
            particle.damping = 0.98f;
            particle.distance = 0.0f;
            float area = stage.viewport.worldWidth;
            // Speed per frame is 0.1% to 0.3% of the world width, so sparks cover the same share
            // of the screen at any resolution.
            float velocity = MathUtils.random(area * 0.001f, area * 0.003f);
            particle.velocityX = cos * velocity;
            particle.velocityY = sin * velocity;
            particle.setColor(Palette.accent);
        }
    }
}
