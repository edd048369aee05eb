/*
 * Group holding an image, a label and a GameActivity; a width change is copied to the image and
 * the image's origin is recentred.
 */
package app.game;

import com.badlogic.gdx.utils.Align;

import game.GameActivity;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class ScaledPanel extends Group {
    public Image image;
    public GameActivity activity;
    public Label label;
    public AlphaAction fadeInAction;
    public AlphaAction fadeOutAction;
    public DelayAction delayAction;

    @Override
    public void setWidth(float value) {
        super.setWidth(value);
        // image is read without a null check, so it must be assigned before any setWidth call.
        Image image = this.image;
        image.setWidth(value);
        image.setOrigin(Align.center);
    }
}
