package app.game;

import app.GameActivity;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class ScaledPanel extends Group {
    public Image image;
    public GameActivity shape;
    public W0.i_2 button;
    public AlphaAction fadeInAction;
    public AlphaAction fadeOutAction;
    public V0.c_2 colorAction;

    /**
     * The same value is forwarded to the image, which must be set or this throws.
     */
    @Override
    public void c0(float value) {
        super.c0(value);
        Image image = this.image;
        image.c0(value);
        image.W(1);
    }
}
