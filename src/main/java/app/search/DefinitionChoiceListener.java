/*
 * Handles a choice button in the definition scene: it disables stage input, stores the clicked
 * button's label text as the scene's selection and closes the scene. The cast requires the actor
 * to be a TextButton, and onDismissed later compares the stored text with the yes string.
 */
package app.search;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class DefinitionChoiceListener extends ClickListener {
    public final DefinitionScene scene;

    public DefinitionChoiceListener(DefinitionScene scene) {
        this.scene = scene;
    }

    @Override
    public final void clicked(Actor actor) {
        scene.stage.root.touchable = Touchable.disabled;
        scene.selectedText = ((TextButton) actor).label.text.toString();
        scene.close();
    }
}
