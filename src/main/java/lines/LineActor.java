package lines;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Disposable;

/**
 * The line drawn between two selected wheel letters (and from the last one to the finger): a band
 * from (startX, startY) to (endX, endY) in stage coordinates, tinted, drawn with the line shader
 * whose uniforms it sets.
 */
public class LineActor extends Actor implements Disposable {
    public final ShaderProgram shader;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    /** How many letters the wheel has; the band gets thinner on fuller wheels. */
    public int tileCount;
    public Color tint = Color.WHITE;

    public LineActor(ShaderProgram shader) {
        this.shader = shader;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        float dx = endX - startX;
        float dy = endY - startY;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        float thickness = width * 0.12F / Math.max(tileCount, 1);
        if (shader != null) {
            shader.setUniformf("u_start", startX, startY);
            shader.setUniformf("u_end", endX, endY);
            shader.setUniformf("u_color", tint.r, tint.g, tint.b, tint.a * parentAlpha);
        }
        TextureRegion region = res.Regions.rect;
        if (region == null || length == 0) {
            return;
        }
        batch.setColor(tint.r, tint.g, tint.b, tint.a * parentAlpha);
        batch.draw(region, startX, startY - thickness * 0.5F, 0, thickness * 0.5F, length, thickness, 1, 1,
                (float) Math.toDegrees(Math.atan2(dy, dx)));
    }

    /** dispose(): takes the line off the wheel. */
    @Override
    public void dispose() {
        remove();
    }
}
