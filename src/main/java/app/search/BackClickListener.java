/*
 * Closes the dictionary popup on click, first disabling touch on the whole stage root so no actor
 * receives input while the popup closes.
 */
package app.search;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class BackClickListener extends ClickListener {
    public final DictionaryPopup scene;

    public BackClickListener(DictionaryPopup scene) {
        this.scene = scene;
    }

    @Override
    public final void clicked(Actor actor) {
        scene.stage.root.touchable = Touchable.disabled;
        scene.close();
    }
}
