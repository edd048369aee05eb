package app.search;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class BackClickListener extends X0.d_2 {
    public final DictionaryPopup scene;

    public BackClickListener(DictionaryPopup scene) {
        this.scene = scene;
    }

    @Override
    public final void b(Actor actor) {
        // Disables input before closing, so the popup takes no further taps while it closes.
        scene.stage.root.touchable = Touchable.disabled;
        scene.close();
    }
}
