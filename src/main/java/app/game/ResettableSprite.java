package app.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * An image that can be run as a Runnable; running it only hides it.
 */
public final class ResettableSprite extends Image implements Runnable {
    public V0.o_2 scaleAction;
    public V0.c_2 colorAction;
    public AlphaAction fadeAction;
    public SequenceAction sequence;
    public RunnableAction hideAction;

    @Override
    public void run() {
        // Only visibility changes; position, colour and actions stay as they are.
        visible = false;
    }

    public ResettableSprite(TextureRegion region) {
        super(region);
    }
}
