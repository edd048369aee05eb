package app.game;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;


/**
 * A two-drawable ImageButton with a needsRefresh flag. The flag is never set in this class.
 */
public final class TransitionScene extends ImageButton {
    public boolean needsRefresh;

    public TransitionScene(TextureRegionDrawable first, TextureRegionDrawable second) {
        super(first, second);
    }
}
