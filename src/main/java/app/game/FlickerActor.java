package app.game;

import ads.support.MathHelper;

import core.AppContainer;

import math.MathUtils;

import render.Batch;
import render.Region;

import resources.Assets;

import scene.Actor;

/**
 * Particle that keeps reappearing at a random spot in the box from origin to origin plus span,
 * grows, then shrinks.
 */
public final class FlickerActor extends Actor {
    public final float originX;
    public final float originY;
    public final float spanX;
    public final float spanY;
    public float flickerDelay;
    public boolean active;
    public float flickerTimer;
    public float fadeProgress;

    public FlickerActor(float originX, float originY, float spanX, float spanY) {
        this.active = true;
        this.originX = originX;
        this.originY = originY;
        this.spanX = spanX;
        this.spanY = spanY;
        Region texture = Assets.particleTexture;
        this.setSize(texture.regionWidth, texture.regionHeight);
        this.setAlignment(1);
    }

    @Override
    public final void draw(Batch batch, float alpha) {
        // An inactive actor neither advances its timers nor draws.
        if (!this.active) {
            return;
        }
        // A new random position and delay are chosen at the start of every cycle
        if (flickerTimer == 0.0f) {
            // The wait before showing is random in [0, 1.2).
            this.flickerDelay = 1.2f*MathUtils.random.nextFloat();
            float randomX = MathUtils.random.nextFloat()*this.spanX;
            // Subtracting half the size centres the texture on the random point. x lies in
            // [originX, originX + spanX).
            this.setX((this.originX+randomX)-(this.width*0.5f));
            float randomY = MathUtils.random.nextFloat()*this.spanY;
            this.setY((this.originY+randomY)-(this.height*0.5f));
        }
        // flickerTimer only advances while waiting. Once it reaches flickerDelay, fadeProgress
        // drives the scale instead.
        if (this.flickerTimer >= this.flickerDelay) {
            float tick = this.fadeProgress+AppContainer.clock.tick();
            this.fadeProgress = tick;
            float scale;
            // Scale rises from 0 to 1 over the first 0.2 of progress and falls back to 0 by 1.0.
            // For example, 0.1 gives 0.5 and 0.6 gives 0.5.
            if (tick < 0.2f) {
                scale = MathHelper.map(tick, 0.0f, 0.2f, 0.0f, 1.0f);
            } else {
                scale = MathHelper.map(tick, 0.2f, 1.0f, 1.0f, 0.0f);
            }
            this.scaleX = scale;
            this.scaleY = scale;
            // One cycle lasts flickerDelay plus about 1.0 of accumulated ticks.
            if (this.fadeProgress >= 1.0f) {
                this.fadeProgress = 0.0f;
                this.flickerTimer = 0.0f;
            }
        } else {
            this.flickerTimer+=AppContainer.clock.tick();
        }
        float bright = this.color.r;
        float green = this.color.g;
        float blue = this.color.b;
        float prevAlpha = this.color.a;
        // Actor alpha is multiplied by the parent alpha. The batch alpha is set back to 1
        // afterwards, but this actor's RGB stays on the batch.
        batch.setColor(bright, green, blue, prevAlpha*alpha);
        Region texture = Assets.particleTexture;
        float x = this.x;
        float y = this.y;
        float originX = this.pivotX;
        float originY = this.pivotY;
        float width = this.width;
        float height = this.height;
        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        float rotation = this.rotation;
        batch.draw(texture, x, y, originX, originY, width, height, scaleX, 
                scaleY, rotation);
        batch.setColor(bright, green, blue, 1.0f);
    }
}
