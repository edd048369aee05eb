/*
 * Image whose run method only hides it, so it can be passed wherever a Runnable is taken; the
 * action fields are plain storage with no behaviour here.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;

public final class ResettableSprite extends Image implements Runnable {
    public ScaleToAction scaleAction;
    public DelayAction delayAction;
    public AlphaAction alphaAction;
    public SequenceAction sequence;
    public RunnableAction runAction;

    @Override
    public void run() {
        // Hiding leaves it attached to its parent with colour and scale unchanged.
        visible = false;
    }

    public ResettableSprite(TextureRegion region) {
        super(region);
    }
}
