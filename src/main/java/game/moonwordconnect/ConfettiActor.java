/*
 * Draws a confetti burst as a Group: its draw pass adds, moves and redraws pieces held by a
 * ParticleEmitter, and setPhase tunes the shared EmitterSettings and the shader actor for each
 * step. Every phase except 0 writes to emitter, settings and shaderActor, so all three must be
 * assigned before setPhase is called. While spawning is set, draw also acts as the clock. Each
 * time spawnTimer reaches spawnInterval, draw advances burstCount and calls setPhase. When
 * burstTarget is reached, draw switches to fading, which raises the group's alpha each frame until
 * it reaches 1.
 */
package game.moonwordconnect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import ads.dispatch.DispatchTask;

import anim.tween.ActionFactory;

import assets.Assets;

import res.Regions;

import display.Display;

import shader.ShaderActor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Disposable;

public final class ConfettiActor extends Group implements Disposable {
    /**
     * Seconds gathered since the last phase step; draw compares this with spawnInterval.
     */
    public float spawnTimer;
    /**
     * This is the last phase number the spawn clock passed to setPhase. It is pre-incremented, so
     * the first step uses burstCount + 1.
     */
    public int burstCount;
    public float spawnInterval;
    public int burstTarget;
    public boolean spawning;
    public boolean fading;
    public ShaderActor shaderActor;
    public ParticleEmitter emitter;
    public ShaderProgram shader;
    public EmitterSettings settings;
    public Actor dial;
    /**
     * setPhase sets this for every phase except 0; while it is false, draw skips all particle
     * work.
     */
    public boolean active;
    public Assets assets;

    /** The aura is drawn over the screen and the board: only its children may take a touch. */
    public ConfettiActor() {
        touchable = Touchable.childrenOnly;
    }

    /**
     * Only the shader actor is released here.
     */
    @Override public final void dispose() {
        if (this.shaderActor != null) this.shaderActor.dispose();
    }

    @Override public final void draw(SpriteBatch batch, float parentAlpha) {
        // Children are drawn first. The tint is then set, so the pieces drawn below take this
        // group's color and the combined alpha.
        super.draw(batch, parentAlpha);
        batch.setColor(this.color.r, this.color.g, this.color.b, this.color.a * parentAlpha);

        if (this.active) {
            ParticleEmitter emitter = this.emitter;
            if (emitter != null) {
                // Phase 1 draws no pieces at all; it is also the phase that sets particleCount to
                // 0.
                if (emitter.phase != 1) {
                    // At most one piece is added per frame, so the list grows toward particleCount
                    // gradually; with particleCount 8 it takes eight frames to fill.
                    if (emitter.particles.size < emitter.settings.particleCount) {
                        TextureAtlas.AtlasRegion type = Regions.discParticle;
                        ConfettiPiece.Shape shape = ConfettiPiece.Shape.DISC;
                        // From 2 to 16 the shape cycles every three phases: 2 is a disc, 3 a star,
                        // 4 a stripe, 5 a disc again, and so on. Any other phase keeps the disc
                        // default.
                        if (emitter.phase == 2 || emitter.phase == 5 || emitter.phase == 8 || emitter.phase == 11 || emitter.phase == 14) {
                            type = Regions.discParticle;
                            shape = ConfettiPiece.Shape.DISC;
                        } else if (emitter.phase == 3 || emitter.phase == 6 || emitter.phase == 9 || emitter.phase == 12 || emitter.phase == 15) {
                            type = Regions.starParticle;
                            shape = ConfettiPiece.Shape.STAR;
                        } else if (emitter.phase == 4 || emitter.phase == 7 || emitter.phase == 10 || emitter.phase == 13 || emitter.phase == 16) {
                            type = Regions.stripeParticle;
                            shape = ConfettiPiece.Shape.STRIPE;
                        }

                        ConfettiPiece p = new ConfettiPiece(type);
                        // The origin sits at the middle of the left edge, so scaling and rotation
                        // pivot there.
                        p.setOrigin(p.width * 0.0F, p.height * 0.5F);
                        p.shape = shape;
                        p.birthPhase = emitter.phase;
                        emitter.initParticle(p);
                        emitter.particles.add(p);
                    }

                    for(int i = 0; i < emitter.particles.size; i++) {
                        ConfettiPiece p = emitter.particles.get(i);
                        // Pieces born in a later phase than the current one are neither moved nor
                        // drawn. This can happen after setPhase moves to a lower phase.
                        if (p.birthPhase <= emitter.phase) {
                            p.flightX += p.velocityX;
                            p.flightY += p.velocityY;
                            float dx = p.flightX - p.startX;
                            float dy = p.flightY - p.startY;
                            p.distance = (float)Math.sqrt(dx * dx + dy * dy);
                            p.spin *= p.drag;
                            // Each frame shrinks the piece by 1%; after 100 frames its scale is
                            // about 0.37 of its starting value.
                            p.scale *= 0.99F;
                            p.setPosition(p.flightX, p.flightY);
                            p.setScale(p.scale);
                            p.setRotation(p.rotation);
                            // Alpha comes from the batch tint set above, so the group's fade
                            // applies to every piece.
                            p.setAlpha(batch.color.a);
                            p.draw(batch);
                            // A piece that has travelled past maxDistance from its start is
                            // respawned on the rim with fresh random values instead of being
                            // removed, so this loop never shrinks the list.
                            if (p.distance > emitter.maxDistance) {
                                emitter.initParticle(p);
                            }
                        }
                    }
                }
            }
        }

        if (this.shaderActor != null) {
            this.shaderActor.setUniform("u_alpha", this.color.a);
        }

        // Alpha is put back to 1, so later drawing with this batch does not stay faded.
        batch.setColor(this.color.r, this.color.g, this.color.b, 1.0F);
        float delta;
        if (this.spawning) {
            if (this.spawnTimer >= this.spawnInterval) {
                this.setPhase(++this.burstCount);
                this.spawnTimer = 0.0F;
                // Example: with burstCount 0 and burstTarget 3, three steps call setPhase(1),
                // setPhase(2) and setPhase(3). After the third, spawning stops and fading starts.
                if (this.burstCount >= this.burstTarget) {
                    this.spawning = false;
                    this.fading = true;
                }
            }

            // The timer may have just been zeroed by a step. This frame's delta is still added, so
            // the next interval starts from it.
            delta = this.spawnTimer;
            // Each frame the timer grows by the value from Gdx.graphics.getDeltaTime().
            this.spawnTimer = delta + Gdx.graphics.getDeltaTime();
        }

        if (this.fading) {
            // Starting from 0, alpha reaches 1 after about 20 frames.
            this.color.a += 0.05F;
            if (this.color.a >= 1.0F) {
                this.fading = false;
            }
        }

    }

    public final void setPhase(int phase) {
        switch (phase) {
            // Phase 0 only queues a sequence on this actor, an ActionFactory alpha action followed
            // by a DispatchTask, and returns early. It touches neither the emitter nor the flags
            // set at the end of this method.
            case 0 -> {
                RunnableAction delayAction = new RunnableAction();
                delayAction.runnable = new DispatchTask(24, this);
                this.addAction(new SequenceAction(ActionFactory.newAlphaAction(0.0F, 0.1F), delayAction));
                return;
            }
            case 1 -> {
                // Phase 1 empties the spawn budget and restarts the shader. The shader actor is
                // shown only when the spawn clock is not running.
                this.settings.particleCount = 0;
                this.shaderActor.time = 0.0F;
                this.shaderActor.finished = false;
                if (!this.spawning) {
                    this.shaderActor.visible = true;
                }
            }
            // From phase 2 the count rises by 2 per phase, up to 26 at phase 14, then 27 at phase
            // 15. Phase 16 and above, and negative phases, get 28. Speed bounds change only in
            // phases 3, 5, 7 and 10, scaled by Display.scale; other phases keep the bounds set
            // last.
            case 2 -> this.settings.particleCount = 2;
            case 3 -> {
                this.settings.particleCount = 4;
                this.settings.minSpeed = 0.004F * Display.scale;
                this.settings.maxSpeed = 0.007F * Display.scale;
            }
            case 4 -> this.settings.particleCount = 6;
            case 5 -> {
                this.settings.particleCount = 8;
                this.settings.minSpeed = 0.005F * Display.scale;
                this.settings.maxSpeed = 0.008F * Display.scale;
            }
            case 6 -> this.settings.particleCount = 10;
            case 7 -> {
                this.settings.particleCount = 12;
                this.settings.minSpeed = 0.006F * Display.scale;
                this.settings.maxSpeed = 0.009F * Display.scale;
            }
            case 8 -> this.settings.particleCount = 14;
            case 9 -> this.settings.particleCount = 16;
            case 10 -> {
                this.settings.particleCount = 18;
                this.settings.minSpeed = 0.007F * Display.scale;
                this.settings.maxSpeed = 0.01F * Display.scale;
            }
            case 11 -> this.settings.particleCount = 20;
            case 12 -> this.settings.particleCount = 22;
            case 13 -> this.settings.particleCount = 24;
            case 14 -> this.settings.particleCount = 26;
            case 15 -> this.settings.particleCount = 27;
            default -> this.settings.particleCount = 28;
        }

        // Every phase except 0 reaches this point. It turns drawing on, gives the phase to the
        // emitter for shape choice and birthPhase checks, restarts the shader, and starts a
        // fade-in if the group is not fully opaque.
        this.active = true;
        this.emitter.phase = phase;
        this.shaderActor.time = 0.0F;
        this.shaderActor.finished = false;
        this.visible = true;
        if (this.color.a < 1.0F) {
            this.fading = true;
        }

    }
}
