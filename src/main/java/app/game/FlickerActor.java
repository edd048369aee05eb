/*
 * Draws one spark that waits a random delay of up to 1.2, then jumps to a random point inside the
 * rectangle given to the constructor. It grows over the first 0.2 of its fade, shrinks back to
 * nothing by 1.0, and then starts over. All timing is stepped inside draw by
 * AppContainer.clock.tick(), so nothing moves while the actor is not drawn or not active.
 */
package app.game;

import com.badlogic.gdx.utils.Align;

import ads.support.RangeUtils;

import core.AppContainer;

import com.badlogic.gdx.math.MathUtils;
import res.Regions;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class FlickerActor extends Actor {
    /**
     * Lower-left corner of the area the spark may appear in; spanX and spanY give the area's size.
     */
    public final float areaX;
    public final float areaY;
    public final float spanX;
    public final float spanY;
    public float flickerDelay;
    public boolean active;
    public float flickerTimer;
    /**
     * Runs from 0 to 1 across one grow-and-shrink, and reaching 1 ends the cycle.
     */
    public float fadeProgress;

    public FlickerActor(float originX, float originY, float spanX, float spanY) {
        this.active = true;
        this.areaX = originX;
        this.areaY = originY;
        this.spanX = spanX;
        this.spanY = spanY;
        TextureRegion texture = Regions.spark;
        this.setSize(texture.regionWidth, texture.regionHeight);
        this.setAlignment(Align.center);
    }

    @Override
    public final void draw(SpriteBatch batch, float alpha) {
        if (!this.active) {
            return;
        }
        // A new random position and delay are chosen at the start of every cycle
        if (flickerTimer == 0.0f) {
            this.flickerDelay = 1.2f*MathUtils.random.nextFloat();
            float randomX = MathUtils.random.nextFloat()*this.spanX;
            // Centres the sprite on the random point: areaX 100, spanX 50, a random 0.5 and width
            // 20 give x = 100 + 25 - 10 = 115.
            this.setX((this.areaX+randomX)-(this.width*0.5f));
            float randomY = MathUtils.random.nextFloat()*this.spanY;
            this.setY((this.areaY+randomY)-(this.height*0.5f));
        }
        // Once the timer reaches the delay it stops growing, so it stays non-zero and the position
        // holds still for the whole fade until both values go back to 0.
        if (this.flickerTimer >= this.flickerDelay) {
            float tick = this.fadeProgress+AppContainer.clock.tick();
            this.fadeProgress = tick;
            float scale;
            if (tick < 0.2f) {
                scale = RangeUtils.interpolate(tick, 0.0f, 0.2f, 0.0f, 1.0f);
            } else {
                scale = RangeUtils.interpolate(tick, 0.2f, 1.0f, 1.0f, 0.0f);
            }
            this.scaleX = scale;
            this.scaleY = scale;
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
        batch.setColor(bright, green, blue, prevAlpha*alpha);
        TextureRegion texture = Regions.spark;
        float x = this.x;
        float y = this.y;
        float originX = this.originX;
        float originY = this.originY;
        float width = this.width;
        float height = this.height;
        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        float rotation = this.rotation;
        batch.draw(texture, x, y, originX, originY, width, height, scaleX, 
                scaleY, rotation);
        // Alpha is put back to 1 after the draw, but the actor's RGB stays set on the batch.
        batch.setColor(bright, green, blue, 1.0f);
    }
}
