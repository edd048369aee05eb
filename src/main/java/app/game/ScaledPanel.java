package app.game;

import game.GameActivity;
import U0.e_2;
import V0.a_2;
import W0.f_2;

public final class ScaledPanel extends e_2 {
    public f_2 image;
    public GameActivity shape;
    public W0.i_2 button;
    public a_2 fadeInAction;
    public a_2 fadeOutAction;
    public V0.c_2 colorAction;

    /**
     * The same value is forwarded to the image, which must be set or this throws.
     */
    @Override
    public void c0(float value) {
        super.c0(value);
        f_2 image = this.image;
        image.c0(value);
        image.W(1);
    }
}
