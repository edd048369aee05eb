package game.moon;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** The finger-reveal overlay's close button: fades the overlay out without opening a tile. */
public final class HintTileCloseListener extends ClickListener {
    public final HintTilePopup popup;

    public HintTileCloseListener(HintTilePopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(Actor actor) {
        popup.screen.stage.root.touchable = Touchable.disabled;
        popup.hide();
    }
}
