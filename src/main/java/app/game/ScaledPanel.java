package app.game;

import game.GameActivity;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import W0.f_2;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;

public final class ScaledPanel extends Group {
    public f_2 image;
    public GameActivity shape;
    public W0.i_2 button;
    public AlphaAction fadeInAction;
    public AlphaAction fadeOutAction;
    public DelayAction colorAction;

    /**
     * The same value is forwarded to the image, which must be set or this throws.
     */
    @Override
    public void setWidth(float value) {
        super.setWidth(value);
        f_2 image = this.image;
        image.setWidth(value);
        image.setOrigin(1);
    }
}
