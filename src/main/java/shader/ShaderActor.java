package shader;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;

/**
 * An actor that covers its bounds (or the whole screen) with a fragment shader: it keeps the
 * shader's clock in time (the "u_time" uniform) and hands the uniforms its owner sets on to the
 * shader. The combo aura round the wheel is drawn by one.
 */
public class ShaderActor extends Actor implements Disposable {
    public final ShaderProgram shader;
    /** Seconds since the effect (re)started. */
    public float time;
    /** Set once the effect has run its course. */
    public boolean finished;
    /** Covers the whole screen rather than the actor's bounds. */
    public boolean fullScreen;

    public ShaderActor(ShaderProgram shader) {
        this.shader = shader;
        // An effect drawn over the screen: touches go through to what lies below it.
        touchable = Touchable.disabled;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        time += delta;
        shader.setUniformf("u_time", time);
    }

    public void setUniform(String name, float value) {
        shader.setUniformf(name, value);
    }

    public void setUniform(String name, Vector2 value) {
        shader.setUniformf(name, value.x, value.y);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        shader.setUniformf("u_alpha", color.a * parentAlpha);
    }

    /** dispose(): stops the effect; the shader itself belongs to the asset manager. */
    @Override
    public void dispose() {
        finished = true;
        visible = false;
    }
}
